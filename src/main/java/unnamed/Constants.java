package unnamed;

public abstract class Constants {
    public static final int NONE = 0;
    public static final long DEFAULT_DELAY;

    static {
        // Reading MODE forces TimingDefaults to initialize before DEFAULT_DELAY is copied; the
        // local is otherwise unused.
        int mode = TimingDefaults.MODE;
        DEFAULT_DELAY = TimingDefaults.DELAY;
    }
}
