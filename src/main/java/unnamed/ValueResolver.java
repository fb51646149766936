/*
 * Computes values for an anchored state, chosen by mode. Modes 0 and 1 resolve a target value from
 * the drag target, the current offset and the current value. Mode 2 returns the anchors. Any other
 * mode pairs the anchors with the target value.
 */
package unnamed;

import kotlin.Pair;

public final class ValueResolver implements ClickAction
{
    public final byte mode;
    public final AnchoredState owner;
    
    public ValueResolver(final AnchoredState owner, final byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object create() {
        switch (this.mode) {
            case 0x0: {
                final AnchoredState owner = this.owner;
                Object value;
                // An active drag target takes priority. Otherwise a NaN offset keeps the current
                // value, and a real offset goes to computeTarget with 0.0f as the second argument.
                if ((value = owner.dragTarget.getValue()) == null) {
                    final float position = owner.offset.getFloatValue();
                    if (!Float.isNaN(position)) {
                        return owner.computeTarget(position, 0.0f, owner.currentValue.getValue());
                    }
                    value = owner.currentValue.getValue();
                }
                return value;
            }
            case 0x1: {
                final AnchoredState owner = this.owner;
                Object value;
                if ((value = owner.dragTarget.getValue()) == null) {
                    final float position = owner.offset.getFloatValue();
                    if (Float.isNaN(position)) {
                        return owner.currentValue.getValue();
                    }
                    value = owner.currentValue.getValue();
                    final Anchors anchors = owner.anchors();
                    final float currentPosition = anchors.positionOf(value);
                    // The value is kept unchanged when the offset already sits on the current
                    // value's anchor, or when that value has no anchor position.
                    if (currentPosition == position || Float.isNaN(currentPosition)) {
                        return value;
                    }
                    // When the offset has moved past the current anchor, the closest anchor in
                    // that direction is chosen. If none exists, the current value is kept. For
                    // example, a current anchor at 0 and an offset of 40 search forward.
                    if (currentPosition < position) {
                        final Object forward = anchors.closestAnchor(position, true);
                        value = ((forward != null) ? forward : value);
                    }
                    else {
                        final Object backward = anchors.closestAnchor(position, false);
                        value = ((backward != null) ? backward : value);
                    }
                }
                return value;
            }
            case 0x2: {
                return this.owner.anchors();
            }
            default: {
                final Anchors anchors = this.owner.anchors();
                // The pair holds the anchors and the target value, both read at the same moment.
                return new Pair(anchors, this.owner.targetValue.getValue());
            }
        }
    }
}
