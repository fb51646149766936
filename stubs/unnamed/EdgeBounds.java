// Stand-in for androidx.compose.ui.geometry.Rect under another renamed name; the rect itself is Rect.
package unnamed;

public final class EdgeBounds extends Rect {
    public EdgeBounds(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}
