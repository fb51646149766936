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
}
