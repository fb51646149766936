package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import java.util.Locale;

/** The locale a Language is shown in, and a context whose resources use it. */
public final class ThemeTypography {
    public static Locale localeFor(Language language) {
        return Locale.forLanguageTag(language.code);
    }

    public static Context localizedContext(Context context, Locale locale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
