/*
 * Shared constants; DEFAULT_DELAY is copied from TimingDefaults.DELAY when the class initializes.
 */
package unnamed;

public abstract class Constants {
    public static final int NONE = 0;
    public static final long DEFAULT_DELAY;

    static {
        DEFAULT_DELAY = TimingDefaults.DELAY;
    }
}
