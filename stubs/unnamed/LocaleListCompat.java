// Stand-in for androidx.core's LocaleListCompat (renamed): a list of locales over the framework's LocaleList.
package unnamed;

import android.os.LocaleList;

/**
 * Unlike androidx.core, which falls back to its own list below API 24, this stub always wraps the
 * framework LocaleList.
 */
public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY = new LocaleListCompat(LocaleList.getEmptyLocaleList());

    public final Impl impl;

    private LocaleListCompat(LocaleList locales) {
        this.impl = new Impl(locales);
    }

    public static LocaleListCompat forLanguageTags(String tags) {
        return new LocaleListCompat(LocaleList.forLanguageTags(tags));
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
        return other instanceof LocaleListCompat && ((LocaleListCompat) other).impl.locales.equals(impl.locales);
    }

    @Override
    public int hashCode() {
        return impl.locales.hashCode();
    }
}
