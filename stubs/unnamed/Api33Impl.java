// Stand-in for AppCompatDelegate.Api33Impl: sets the app's locales on the platform LocaleManager.
package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class Api33Impl {
    private Api33Impl() {
    }

    public static void localeManagerSetApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
