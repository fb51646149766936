/*
 * Draw callback that fills the canvas with a color, at an alpha read from state on each call and
 * clamped to 0..1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class OpacityAction implements Function1 {

    public final long color;

    public final PlanState alpha;

    public OpacityAction(long color, PlanState alpha) {
        this.color = color;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(final Object target) {
        CanvasScope scope = (CanvasScope) target;
        // The alpha is clamped, so 1.3 draws at 1.0 and -0.2 at 0.0.
        CanvasScope.fillRect(RangesKt.coerceIn(((Number) alpha.getValue()).floatValue(), 0.0F, 1.0F), 118, color, 0L, scope);
        return Unit.INSTANCE;
    }
}
