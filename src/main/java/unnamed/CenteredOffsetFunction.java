/*
 * Places a popup horizontally centered on its anchor and above it. If it would not fit, the popup
 * is moved to align with the anchor or placed below it. Sizes and the result pack the width or x
 * into the high 32 bits and the height or y into the low 32 bits.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
public final class CenteredOffsetFunction implements PopupPositionProvider {
    public final int margin;

    public CenteredOffsetFunction(int margin) {
        this.margin = margin;
    }

    @Override
    public final long centerPosition(IntBounds bounds, long containerSize, LayoutDirection layoutDirection, long popupContentSize) {
        int anchorRight = bounds.right;
        int anchorLeft = bounds.left;
        int contentWidth = (int) (popupContentSize >> 32);
        int centeredX = (anchorRight - anchorLeft - contentWidth) / 2 + anchorLeft;
        int containerWidth = (int) (containerSize >> 32);
        // A centered position left of the container keeps the anchor's left edge
        int x = anchorLeft;
        if (centeredX >= 0) {
            // If the popup overflows the right edge, its right edge is aligned with the anchor's.
            // For an anchor spanning 100 to 200 and content 60 wide, the centered x is 120; a
            // container 150 wide moves x to 140.
            x = (centeredX + contentWidth > containerWidth) ? (anchorRight - contentWidth) : centeredX;
        }
        int y = (bounds.top - (int) (popupContentSize & 0xFFFFFFFFL) - this.margin);
        // When there is no room above the anchor, the popup goes below the anchor's bottom edge,
        // the same margin away.
        int finalY = (y < 0) ? (bounds.bottom + this.margin) : y;
        return ((long) x << 32) | ((long) finalY & 0xFFFFFFFFL);
    }

}
