/*
 * Pairs a RenderState with an IntBounds as two final fields, with no further behavior.
 */
package unnamed;

public final class StateBundle {
  public final RenderState first;
  public final IntBounds second;

  public StateBundle(RenderState first, IntBounds second) {
    this.first = first;
    this.second = second;
  }
}
