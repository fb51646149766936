// Stand-in for androidx.compose.ui.BiasAlignment.Horizontal (renamed): a horizontal alignment by bias.
package unnamed;

/**
 * No equals here, while Compose's BiasAlignment.Horizontal is a data class, equal by bias.
 */
public final class HorizontalBias {
    // -1 is start, 0 center, 1 end.
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }
}
