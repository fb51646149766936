/*
 * Holds process-wide singletons built once at class initialization: a scroll animation config and
 * a bring-into-view spec.
 */
package unnamed;

public final class SharedInstances {
    public static final SharedInstances instance = new SharedInstances();
    public static final ScrollAnimationSpec defaultConfig = MpegTables.of(0.0f, 0.0f, null, 7);
    public static final DefaultBringIntoViewSpec helper = new DefaultBringIntoViewSpec();

    public SharedInstances() {
    }
}
