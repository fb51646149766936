// Stand-in for AppCompatDelegate's per-app locale statics (renamed): the requested locales and the platform's
// LocaleManager (API 33+), reached through the context an AppCompat activity registers.
package unnamed;

import android.app.LocaleManager;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

public final class AppLocales {
    public static final Object LOCK = new Object();
    public static final LocaleStorageHolder holder = new LocaleStorageHolder();
    public static LocaleListCompat requestedLocales;
    /** Set by the activity when it is created, as an AppCompat activity registers its delegate. */
    public static Context context;

    private AppLocales() {
    }

    /** The application's LocaleManager, or null with no activity yet or below API 33. */
    public static Object localeManager() {
        return context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? null : context.getSystemService(LocaleManager.class);
    }

    /** Below API 33 the requested locales become the process default. */
    public static void applyLocales() {
        LocaleList.setDefault(requestedLocales.impl.locales);
    }
}
