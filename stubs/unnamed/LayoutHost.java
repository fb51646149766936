// Stand-in for Compose's Composer under another renamed name (UiComposer extends it): the reader state that a
// nested recomposition swaps out and puts back, and the members the library bodies call on it.
package unnamed;

public abstract class LayoutHost implements ComposeHost {
    public Slot slotState = new Slot();
    public Scope scope;
    public int[] indices;
    public Saved saved;

    /** Recomposes the given content, or the current content when none is given. */
    public abstract void recompose(Object invalidations, ContentLambda content);

    public abstract RestartScope endRestartGroup();

    public abstract void startReplaceGroup(int key);

    public abstract void startDefaults();

    public abstract void endDefaults();

    public abstract boolean getDefaultsInvalid();

    public abstract boolean changedLong(long value);

    public abstract boolean changedBoolean(boolean value);

    public abstract boolean changedInstance(Object value);

    /** CompositionLocal.current */
    public abstract Object consume(ThemeColorSet local);

    // The members ToggleContent (SelectionHandle's content) calls on the composer under these names.
    /** Hash of the group path now composing (Compose's compoundKeyHash). */
    public long compoundKeyHash;
    /** The emitted tree is built anew on every pass, so every layout node is inserted, never reused. */
    public final boolean inserting = true;

    public boolean shouldRun(int parametersChanged, boolean mayRun) {
        return shouldExecute(parametersChanged, mayRun);
    }

    /** Compose's startNode: a node group, as startReusableNode opens one. */
    public void startNode() {
        startGroup(125);
    }

    public void skipGroup() {
        skipToGroupEnd();
    }

    public abstract LocalsMap currentLocals();

    public abstract void createNode(NodeFactory factory);

    public abstract void useNode();

    public void reuseNode() {
        useNode();
    }
}
