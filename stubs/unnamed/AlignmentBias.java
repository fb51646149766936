// Stand-in for androidx.compose.ui.BiasAlignment (renamed): a 2D alignment by horizontal and vertical bias.
package unnamed;

public final class AlignmentBias {
    // -1 is start or top, 0 center, 1 end or bottom.
    public final float horizontalBias;
    public final float verticalBias;

    public AlignmentBias(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
