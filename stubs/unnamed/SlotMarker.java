// Stand-in for the type of Compose's Composer.Empty marker (renamed).
package unnamed;

public final class SlotMarker implements EmptyMarker {
    @Override
    public String toString() {
        return "Empty";
    }
}
