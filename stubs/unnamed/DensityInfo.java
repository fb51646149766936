// Stand-in for androidx.compose.ui.unit.Density (renamed): pixels per dp and the font scale.
package unnamed;

public interface DensityInfo {
    float getDensity();

    float getFontScale();

    /** Dp.toPx: dp times the density. */
    default float toPx(float dp) {
        return dp * getDensity();
    }

    /** Dp.roundToPx: whole pixels. */
    default int roundToPx(float dp) {
        return Math.round(toPx(dp));
    }

    /** Int.toDp: pixels back to dp. */
    default float pxToDp(int px) {
        return px / getDensity();
    }
}
