// Stand-in for PreferencesProto.Value.ValueCase.forNumber(n).ordinal() (renamed).
package unnamed;

public final class EnumOrdinals {
    // Case numbers 1..8 (boolean .. bytes) are declared first in number order; 0 (not set) is last.
    public static int ordinalOf(int valueCaseNumber) {
        if (valueCaseNumber == 0) {
            return 8;
        }
        if (valueCaseNumber >= 1 && valueCaseNumber <= 8) {
            return valueCaseNumber - 1;
        }
        // Unknown numbers throw here; the protobuf forNumber gives null instead.
        throw new IllegalArgumentException("Unknown value case " + valueCaseNumber);
    }
}
