// Stand-in for Compose UI's ReusableGraphicsLayerScope (renamed): what a layer block sets, and the outline made
// from it.
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
public final class Spec {
    public Shape shape = Shape.RECTANGLE;
    public boolean clip;
    public long size;
    public LayoutDirection direction = LayoutDirection.Ltr;
    public DensityInfo density = new FixedDensity(1f, 1f);
    public Shape.Result outline;
}
