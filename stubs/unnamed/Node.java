// Stand-in for Compose UI's NodeCoordinator (renamed): a layout node's layer parameters, cached between updates.
package unnamed;

public final class Node {
    /** The scope every layer block fills, as Compose shares one. */
    public static final Spec SHARED_SPEC = new Spec();

    public Shape shape;
    public boolean clip;
    public Rect outlineBounds;
    public Rect roundedBounds;
    public boolean initialized;
    /** The composer of the node's content: the stand-in shows a changed layer by composing again. */
    public UiComposer layoutNode;
}
