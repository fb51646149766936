// Stand-in for androidx.compose.ui.graphics.Shape (renamed): the outline of a shape of a given size; its Outline is
// the nested Result (nested, since a top-level unnamed.Result would hide kotlin.Result from this package's Kotlin).
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
public interface Shape {
    /** RectangleShape: the outline is the whole size, packed as Compose's Size (width high, height low). */
    Shape RECTANGLE = (size, direction, density) ->
            new Result(new Rect(0f, 0f, Float.intBitsToFloat((int) (size >>> 32)), Float.intBitsToFloat((int) size)));

    Result createOutline(long size, LayoutDirection direction, DensityInfo density);

    /** androidx.compose.ui.graphics.Outline: here the rect that bounds it. */
    final class Result {
        private final Rect bounds;

        public Result(Rect bounds) {
            this.bounds = bounds;
        }

        public Rect bounds() {
            return bounds;
        }
    }
}
