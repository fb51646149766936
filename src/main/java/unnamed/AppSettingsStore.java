package unnamed;

import java.util.Locale;

/** The user's settings over the app's preferences. */
public class AppSettingsStore {
    public final AppPreferences store;

    public AppSettingsStore(AppPreferences store) {
        this.store = store;
    }

    /** The chosen language, or the device's when none was chosen. */
    public Language getLanguage() {
        String code = store.preferences.getString("settings.language_preference", null);
        // A chosen code always wins. Otherwise the device locale's language code, for example
        // "en", is used.
        return LanguageCompanion.fromCode(code != null ? code : Locale.getDefault().getLanguage());
    }
}
