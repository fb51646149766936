// Stand-in for Compose's DrawScope (renamed): what a draw lambda draws into; the stand-in draws nothing.
package unnamed;

public interface CanvasScope {
    /** DrawScope.drawRect(color, topLeft, alpha), with its defaults mask. */
    static void fillRect(float alpha, int defaults, long color, long topLeft, CanvasScope scope) {
    }
}
