package unnamed;

/** The languages the app is shown in; code is what the settings and the widget snapshot store. */
public enum Language {
    ENGLISH("en"),
    RUSSIAN("ru");

    public final String code;

    Language(String code) {
        this.code = code;
    }
}
