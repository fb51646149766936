package unnamed;

/**
 * Immutable pair of a render state and its bounds; fields are assigned as given, with no null
 * checks.
 */
public final class StateBundle {
  public final RenderState first;
  public final Bounds second;

  public StateBundle(RenderState first, Bounds second) {
    this.first = first;
    this.second = second;
  }
}
