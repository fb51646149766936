package unnamed;

/** Looks a Language up by its stored code. */
public final class LanguageCompanion {
    /** An unknown or missing code falls back to English. */
    public static Language fromCode(String code) {
        for (Language language : Language.values()) {
            // With a null code, equals returns false for every constant, so English is returned.
            if (language.code.equals(code)) {
                return language;
            }
        }
        return Language.ENGLISH;
    }
}
