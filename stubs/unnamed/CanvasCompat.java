// Stand-in for androidx.compose.ui.graphics.AndroidCanvas_androidKt (renamed): its EmptyCanvas.
package unnamed;

import android.graphics.Canvas;

public final class CanvasCompat {
    // The placeholder a CanvasAdapter draws into until it is given a real canvas.
    public static final Canvas emptyCanvas = new Canvas();
}
