// Stand-in for an unidentified renamed library type that StateBundle pairs with bounds; nothing of it is read.
package unnamed;

public final class RenderState {
}
