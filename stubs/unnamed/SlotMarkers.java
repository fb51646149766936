// Stand-in for Compose's Composer.Empty marker (renamed): what rememberedValue returns before anything was remembered.
package unnamed;

public final class SlotMarkers {
    public static final Object EMPTY = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };
}
