// Stand-in for androidx.compose.ui.geometry.Rect (renamed): four edges in pixels.
package unnamed;

public final class EdgeBounds {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public EdgeBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
