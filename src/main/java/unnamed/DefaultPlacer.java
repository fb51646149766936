/*
 * Supplies a placement step that copies the frame's values at indices 0, 1 and 2 into the target
 * and ignores layout, constraints and measure.
 */
package unnamed;

public final class DefaultPlacer extends Dimens {
    public static final DefaultPlacer DEFAULT = new DefaultPlacer(3, 0, 2);

    public DefaultPlacer(int major, int minor, int patch) {
        super(major, minor, patch);
    }

    @Override // unnamed.Dimens
    public final void place(Frame frame, PlacementTarget target, Layout layout, Constraints constraints, Measure measure) {
        target.set(frame.get(0), frame.get(1), frame.get(2));
    }
}
