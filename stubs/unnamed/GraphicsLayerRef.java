// Stand-in for androidx.compose.ui.graphics.layer.GraphicsLayer (renamed): recorded drawing of a known size.
package unnamed;

import java.util.function.Consumer;

public final class GraphicsLayerRef {
    // Width in the high 32 bits, height in the low 32 bits (IntSize).
    public final long packedSize;
    private final Consumer<CanvasAdapter> content;

    public GraphicsLayerRef(long packedSize, Consumer<CanvasAdapter> content) {
        this.packedSize = packedSize;
        this.content = content;
    }

    // Replays the recorded drawing onto canvas. The parent layer only matters for nesting, which
    // this stand-in does not track.
    public void draw(CanvasAdapter canvas, GraphicsLayerRef parentLayer) {
        this.content.accept(canvas);
    }
}
