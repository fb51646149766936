// Stand-in for Compose runtime's failure helpers (unsupported(), throwNoSuchElementException) and a renamed R8-merged class whose instances differ by kind.
package unnamed;

import java.util.NoSuchElementException;

public final class Errors {
    // R8's class-merging tag; the instances carry no other state.
    public final byte kind;

    public Errors(byte kind) {
        this.kind = kind;
    }

    // The one caller reports an empty MutableVector, which Compose throws as NoSuchElementException.
    public static void fail(String message) {
        throw new NoSuchElementException(message);
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
