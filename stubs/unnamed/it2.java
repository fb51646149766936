// Stand-in name for kotlin.Pair (renamed; ValuePair is the same pair).
package unnamed;

public final class it2 extends ValuePair {
    public it2(Object first, Object second) {
        super(first, second);
    }
}
