// Stand-in for androidx.compose.ui.draw.BuildDrawCacheParams (renamed): what a cached drawing depends on.
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
public interface DrawCacheParams {
    // The size (Size packed as two float bits); the real member is `size`.
    long getIntrinsicSize();

    LayoutDirection getLayoutDirection();

    DensityInfo getDensity();
}
