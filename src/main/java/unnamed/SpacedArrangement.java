/*
 * Places items one after another, separated by a gap that comes from spacing and is converted to
 * pixels through the density. Each offset and gap is clamped so that no item runs past the
 * available size. arrangeHorizontally fills the output array with start offsets, working from the
 * start edge in left-to-right layout and from the far edge in right-to-left. arrangeVertically
 * reuses it with left-to-right direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
/**
 * Раскладка с фиксированным промежутком между элементами; оставшееся место
 * распределяется согласно выравниванию.
 */
public final class SpacedArrangement implements HorizontalArrangement, VerticalArrangement {

    public final float spacing;
    public final ArrangementAlign alignment;
    public final float spacingPx;

    public SpacedArrangement(float spacingDp, ArrangementAlign alignment) {
        this.spacing = spacingDp;
        this.alignment = alignment;
        this.spacingPx = spacingDp;
    }

    @Override
    public final void arrangeVertically(DensityInfo h, int fixedSize, int[] tiles, int[] index) {
        arrangeHorizontally(h, fixedSize, tiles, LayoutDirection.Ltr, index);
    }

    @Override
    public final void arrangeHorizontally(DensityInfo h, int totalSize, int[] sizes, LayoutDirection d, int[] rightAlign) {
        // An empty size list leaves the output array untouched.
        if (sizes.length == 0) return;
        int spacePx = h.roundToPx(spacing);

        boolean isR = d == LayoutDirection.Rtl;
        int freeInA;
        if (isR) {
            // элементы кладутся от дальнего края
            int remaining = totalSize;
            int gap = 0;
            for (int i = 0; i < sizes.length; i++) {
                // Example with total 100, sizes 30 and 20 and a 10 px gap: the offsets are 70 then
                // 40, leaving 40 px free.
                rightAlign[i] = Math.max(0, remaining - sizes[i]);
                gap = Math.min(spacePx, rightAlign[i]);
                remaining = rightAlign[i] - gap;
            }
            freeInA = remaining + gap;
        } else {
            int position = 0;
            int gap = 0;
            for (int i = 0; i < sizes.length; i++) {
                // Each offset is capped at totalSize minus the item size, and the gap shrinks to
                // the space left after the item. With total 100, sizes 30 and 20 and gap 10, the
                // offsets are 0 and 40.
                rightAlign[i] = Math.min(position, totalSize - sizes[i]);
                gap = Math.min(spacePx, totalSize - rightAlign[i] - sizes[i]);
                position = rightAlign[i] + sizes[i] + gap;
            }
            // The trailing gap after the last item is not counted as used, so the example above
            // leaves 40 px free.
            freeInA = totalSize - (position - gap);
        }
        if (freeInA > 0) {
            float centralOffset = freeInA / 2.0f;
            float fragmentLastEdge = d == LayoutDirection.Ltr ? -1f : 1f;
            int context = Math.round(centralOffset * (1 + fragmentLastEdge));
            if (isR) context = context - freeInA;
            if (context != 0) {
                for (int i = 0; i < rightAlign.length; i++) rightAlign[i] = rightAlign[i] + context;
            }
        }
    }

    @Override
    public final float getSpacing() {
        return spacingPx;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpacedArrangement)) return false;
        SpacedArrangement that = (SpacedArrangement) other;
        // Spacing is compared through DpValues.areEqual and alignment by identity.
        return DpValues.areEqual(spacing, that.spacing)
                && alignment == that.alignment;
    }

    @Override
    public final int hashCode() {
        int res = Hashing.combineBoolean(Float.hashCode(spacing) * 31, 31, true);
        return alignment.hashCode() + res;
    }

    @Override
    public final String toString() {
        String edge = DpValues.format(spacing);
        return "Arrangement#spacedAligned(" + edge + ", " + alignment + ")";
    }
}
