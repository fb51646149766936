// Stand-in for Compose foundation's BringIntoViewResponderNode (renamed): passes a child's bring-into-view request to
// the scroll container that shows it.
package unnamed;

public final class Viewer {
    public final Requester requester;

    public Viewer(Requester requester) {
        this.requester = requester;
    }

    /**
     * The child's rect to show, in this node's coordinates. The stand-in places every node at its parent's origin, so
     * it is the rect the child's bounds provider gives; a child with none has nothing to show.
     */
    public static Rect localRect(Viewer viewer, Node child, ProvidedValueFactory bounds) {
        return (Rect) bounds.create();
    }
}
