package unnamed;

/**
 * Holds process-wide singletons shared by the rest of the program.
 */
public final class SharedInstances {
    public static final SharedInstances instance = new SharedInstances();
    public static final InsetConfig defaultConfig = MpegTables.of(0.0f, 0.0f, null, 7);
    public static final DefaultSystemBarStyle helper = new DefaultSystemBarStyle();

    public SharedInstances() {
    }
}
