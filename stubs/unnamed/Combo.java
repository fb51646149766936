// Stand-in for a renamed Compose pair (unidentified, ModalTask's case 6): a source and the value read with it.
package unnamed;

import kotlin.ranges.IntRange;

public final class Combo {
    public final IntRange source;
    public final Value value;

    public Combo(IntRange source, Value value) {
        this.source = source;
        this.value = value;
    }
}
