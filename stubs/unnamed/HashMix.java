// Stand-in for the inlined steps of a data class hashCode (renamed): add a field's hash, then multiply.
package unnamed;

public final class HashMix {
    public static int mixLong(int accumulated, int multiplier, long value) {
        return (accumulated + Long.hashCode(value)) * multiplier;
    }

    public static int mixInt(int value, int accumulated, int multiplier) {
        return (accumulated + value) * multiplier;
    }
}
