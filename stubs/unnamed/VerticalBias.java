// Stand-in for androidx.compose.ui.BiasAlignment.Vertical (renamed): a vertical alignment by bias.
package unnamed;

public final class VerticalBias {
    // -1 is top, 0 center, 1 bottom.
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }
}
