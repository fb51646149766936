// Stands in for the top-level values of androidx.activity's EdgeToEdge.kt (DefaultLightScrim, DefaultDarkScrim, the cached Impl).
package unnamed;

public final class EdgeToEdgeDefaults {
    /** The platform's light navigation-bar scrim, Color.argb(0xe6, 0xff, 0xff, 0xff). */
    public static final int lightScrim = 0xE6FFFFFF;
    /** The platform's dark navigation-bar scrim, Color.argb(0x80, 0x1b, 0x1b, 0x1b). */
    public static final int darkScrim = 0x801B1B1B;
    /** Chosen once by SDK level and shared by every activity. */
    public static EdgeToEdgeImpl impl;

    private EdgeToEdgeDefaults() {
    }
}
