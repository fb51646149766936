package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import androidx.compose.ui.MotionDurationScale;
import java.util.Locale;
import kotlin.coroutines.CoroutineContext;

/** The locale a Language is shown in, and a context whose resources use it. */
public final class ThemeTypography {
    // Merged here by R8: the key of Compose's animation duration scale in a coroutine context.
    public static final CoroutineContext.Key<MotionDurationScale> DurationScaleKey = MotionDurationScale.Key;

    /**
     * forLanguageTag does not throw on a badly formed code; it keeps only the well-formed leading
     * part of the tag.
     */
    public static Locale localeFor(Language language) {
        return Locale.forLanguageTag(language.code);
    }

    public static Context localizedContext(Context context, Locale locale) {
        // The configuration is copied first, so the passed context's own resources keep their
        // locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // A new context is returned; only its resources use the locale, and the passed context is
        // unchanged.
        return context.createConfigurationContext(configuration);
    }

    // Merged here by R8 too: kotlin's UNINITIALIZED_VALUE, the mark LazyValue keeps until it has computed.
    public static final Object UNINITIALIZED = kotlin.UNINITIALIZED_VALUE.INSTANCE;

    // Merged here by R8: ComposeUiNode's setters, which a Layout runs on the node it emits.
    public static final NodeSetter SET_MEASURE_POLICY = NodeSetters.measurePolicy;
    public static final NodeSetter SET_LOCALS = NodeSetters.locals;
    public static final NodeSetter SET_KEY_HASH = NodeSetters.keyHash;
    public static final NodeSetter SET_MODIFIER = NodeSetters.modifier;
}
