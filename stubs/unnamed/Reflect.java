// Stand-in for AppCompatDelegate.Api33Impl (renamed): sets the app's locales on the platform LocaleManager.
package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class Reflect {
    private Reflect() {
    }

    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
