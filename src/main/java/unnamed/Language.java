package unnamed;

/** The languages the app is shown in; code is what the settings and the widget snapshot store. */
public enum Language {
    ENGLISH("en"),
    RUSSIAN("ru");

    public final String code;
    /** The BCP 47 tag the app's locales are set to when this language is chosen. */
    public final String localeTag;

    Language(String code) {
        this.code = code;
        // The tag is the stored code itself.
        this.localeTag = code;
    }
}
