// Stand-in for the invalidate listener of Compose UI's vector nodes (renamed): a Function1 given the node.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface NodeHandler extends Function1 {
}
