// Stand-in for the invalidate listener of Compose UI's vector nodes (renamed): a Function1 given the node, as UnaryFunction.
package unnamed;

public interface NodeHandler extends UnaryFunction {
}
