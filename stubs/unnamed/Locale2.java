// Stand-in for androidx.core's LocaleListCompat (renamed): a list of locales over the framework's LocaleList.
package unnamed;

import android.os.LocaleList;

public final class Locale2 {
    public static final Locale2 EMPTY = new Locale2(LocaleList.getEmptyLocaleList());

    public final Impl impl;

    private Locale2(LocaleList locales) {
        this.impl = new Impl(locales);
    }

    public static Locale2 forLanguageTags(String tags) {
        return new Locale2(LocaleList.forLanguageTags(tags));
    }

    /** The platform wrapper LocaleListCompat keeps. */
    public static final class Impl {
        public final LocaleList locales;

        Impl(LocaleList locales) {
            this.locales = locales;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Locale2 && ((Locale2) other).impl.locales.equals(impl.locales);
    }

    @Override
    public int hashCode() {
        return impl.locales.hashCode();
    }
}
