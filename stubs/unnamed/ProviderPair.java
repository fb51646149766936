// Stand-in for kotlin.Pair under another renamed name; the pair itself is ValuePair.
package unnamed;

public final class ProviderPair extends ValuePair {
    public ProviderPair(Object first, Object second) {
        super(first, second);
    }
}
