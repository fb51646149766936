// Stand-in for the Kotlin when-mapping of PreferencesSerializer over PreferencesProto.Value.ValueCase (renamed).
package unnamed;

public final class ValueCaseMapping {
    // Indexed by ValueCase ordinal (BOOLEAN, FLOAT, INTEGER, LONG, STRING, STRING_SET, DOUBLE, BYTES,
    // VALUECASE_NOT_SET); each gives the branch of the reader's when: 1 boolean, 2 float, 3 double,
    // 4 int, 5 long, 6 string, 7 string set, 8 bytes, 9 not set.
    public static final int[] caseIndex = {1, 2, 4, 5, 6, 7, 3, 8, 9};
}
