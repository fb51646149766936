/*
 * Captures a title, a duration, an alpha, a level and a style. When invoked with a composer and an
 * Integer, it passes them with the composer to qi2.c. The incoming Integer is only null-checked,
 * and the constructor's flags argument is never stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParameterizedLambda implements Function2 {
    public final String title;
    public final long durationMillis;
    public final float alpha;
    public final int level;
    public final UiModifier style;

    public ParameterizedLambda(String title, long durationMillis, float alpha, int level, UiModifier style, int flags) {
        this.title = title;
        this.durationMillis = durationMillis;
        this.alpha = alpha;
        this.level = level;
        this.style = style;
    }

    @Override
    public final Object invoke(Object layoutHost, Object flags) {
        UiComposer host = (UiComposer) layoutHost;

        ((Integer) flags).getClass();
        // The changed-flags value given to qi2.c comes from a fixed constant, not from the invoke
        // argument.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
        qi2.c(this.title, this.durationMillis, this.alpha, this.level, this.style, host, updatedFlags);

        return Unit.INSTANCE;
    }
}
