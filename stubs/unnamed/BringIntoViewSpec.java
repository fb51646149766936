// Stand-in for Compose foundation's BringIntoViewSpec (renamed), with its default rule.
package unnamed;

public class BringIntoViewSpec {
    /** How far to scroll so the span [offset, offset + size) shows in a container of containerSize. */
    public float scrollDistance(float offset, float size, float containerSize) {
        float trailing = offset + size;
        // A span already inside, or one larger than the container and covering it, needs no scroll.
        if ((offset >= 0f && trailing <= containerSize) || (offset < 0f && trailing > containerSize)) {
            return 0f;
        }
        // Otherwise the nearer edge is brought in.
        return Math.abs(offset) < Math.abs(trailing - containerSize) ? offset : trailing - containerSize;
    }
}
