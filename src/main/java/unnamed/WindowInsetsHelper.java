package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import java.util.Locale;

/** A byte count as the widget shows it, e.g. 1.5 GB, in the given context's language. */
public final class WindowInsetsHelper {
    public final String value;

    public WindowInsetsHelper(String value) {
        this.value = value;
    }

    public String text() {
        return value;
    }

    /** The context is already localized to the locale, so the system formatter follows it. */
    public static WindowInsetsHelper formatBytes(Context context, long bytes, Locale locale) {
        // The locale argument is not read; the output language comes from the context alone.
        return new WindowInsetsHelper(Formatter.formatShortFileSize(context, bytes));
    }
}
