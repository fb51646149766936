// Stand-in for androidx.compose.ui.draw.BuildDrawCacheParams (renamed): what a cached drawing depends on.
package unnamed;

public interface DrawCacheParams {
    // The size (Size packed as two float bits); the real member is `size`.
    long getIntrinsicSize();

    Direction getLayoutDirection();

    DensityInfo getDensity();
}
