package unnamed;

/**
 * Holds a constant default value of 0; the static block also runs ob0.b once when the class loads.
 */
public abstract class DefaultValues {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        ob0.b(0, 0, 0, 0, 5);
    }
}
