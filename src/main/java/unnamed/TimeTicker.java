/*
 * An element callback that receives a frame time, in nanoseconds, on each tick.
 */
package unnamed;

public interface TimeTicker extends BaseElement {

  void tick(long frameTimeNanos);


}
