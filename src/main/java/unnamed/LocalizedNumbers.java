package unnamed;

import java.text.NumberFormat;
import java.util.Locale;

/** A whole count in the locale's digits and grouping. */
public final class LocalizedNumbers {
    public static String formatCount(int count, Locale locale) {
        // Example: 12345 formats as 12,345 for Locale.US. A new formatter is made for every call.
        return NumberFormat.getIntegerInstance(locale).format(count);
    }
}
