// Stand-in for a renamed Compose measure result (unidentified, ModalTask's case 6): what it was built from.
package unnamed;

public final class Wrapper {
    public final DefaultMeasureState state;
    public final Value value;
    public final Hook hook;
    public final Combo combo;

    public Wrapper(DefaultMeasureState state, Value value, Hook hook, Combo combo) {
        this.state = state;
        this.value = value;
        this.hook = hook;
        this.combo = combo;
    }
}
