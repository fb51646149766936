// Stand-in for androidx.compose.ui.graphics.layer.LayerSnapshotImpl (renamed): turns a graphics layer into a bitmap.
package unnamed;

import android.graphics.Bitmap;

public interface LayerBitmapConverter {
    Bitmap toBitmap(GraphicsLayerRef content);
}
