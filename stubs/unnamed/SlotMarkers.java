// Stand-in for Compose's Composer.Empty (renamed): what rememberedValue returns before anything was remembered.
package unnamed;

public final class SlotMarkers {
    public static final SlotMarker EMPTY = new SlotMarker();
}
