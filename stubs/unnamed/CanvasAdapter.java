// Stand-in for androidx.compose.ui.graphics.AndroidCanvas (renamed): a Compose canvas over an android.graphics.Canvas.
package unnamed;

import android.graphics.Canvas;

public final class CanvasAdapter {
    // Where drawing goes; callers set it before drawing.
    public Canvas nativeCanvas = CanvasCompat.emptyCanvas;
}
