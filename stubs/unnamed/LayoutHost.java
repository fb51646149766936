// Stand-in for Compose's Composer under another renamed name (UiComposer extends it): the reader state that a
// nested recomposition swaps out and puts back.
package unnamed;

public abstract class LayoutHost {
    public Slot slotState = new Slot();
    public Scope scope;
    public int[] indices;
    public Saved saved;

    /** Recomposes the given content, or the current content when none is given. */
    public abstract void recompose(Object invalidations, ContentLambda content);
}
