// Stand-in for a renamed Compose pair (unidentified, ModalTask's case 6): a source and the value read with it.
package unnamed;

public final class Combo {
    public final Source2 source;
    public final Value value;

    public Combo(Source2 source, Value value) {
        this.source = source;
        this.value = value;
    }
}
