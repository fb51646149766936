// Stand-in for Compose foundation's ContentInViewNode (renamed): a vertical scroll container that brings requested
// child bounds into its viewport.
package unnamed;

public final class Requester {
    /** The viewport size packed as Compose's IntSize (width high, height low); -1 until placed. */
    public long size = -1L;
    public final Stack requests = new Stack();
    public boolean trackingFocused;
    public ClickAction focusedBounds;
    public BringIntoViewSpec spec = new BringIntoViewSpec();

    public long containerSize() {
        return size;
    }

    /**
     * How far the content must scroll to show the child, packed as Compose's Offset (x high, y low). Only y moves:
     * the container scrolls vertically. The last argument is the call's unused default slot.
     */
    public long computeOffset(Rect child, long containerSize, long unused) {
        float dy = spec.scrollDistance(child.top, child.bottom - child.top, (int) containerSize);
        return Float.floatToRawIntBits(dy) & 0xFFFFFFFFL;
    }

    /** isMaxVisible: the child needs under half a pixel of scroll. Mask bit 1 means size is the viewport's. */
    public static boolean isFullyVisible(Requester requester, Rect child, long size, long unused, int mask) {
        long offset = requester.computeOffset(child, (mask & 1) != 0 ? requester.size : size, 0L);
        return Math.abs(Float.intBitsToFloat((int) (offset >>> 32))) <= 0.5f && Math.abs(Float.intBitsToFloat((int) offset)) <= 0.5f;
    }

    /**
     * calculateScrollDelta: the scroll that shows the newest pending request, or else the focused child while it is
     * tracked; 0 when there is nothing to show or the viewport is not placed.
     */
    public float computeDestination(BringIntoViewSpec spec, long unused) {
        if (size == -1L) return 0f;
        Rect target = null;
        for (int i = requests.content.size - 1; i >= 0 && target == null; i--) {
            target = (Rect) ((BringIntoViewRequest) requests.content.content[i]).bounds.run();
        }
        if (target == null && trackingFocused && focusedBounds != null) {
            target = (Rect) focusedBounds.run();
        }
        if (target == null) return 0f;
        return spec.scrollDistance(target.top, target.bottom - target.top, (int) size);
    }
}
