// Stand-in for the screen that kotlin.text's toDoubleOrNull runs before parsing (renamed).
package unnamed;

public final class NumberStrings {
    public static boolean looksLikeDouble(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text) != null;
    }
}
