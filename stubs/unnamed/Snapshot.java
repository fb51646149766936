// Stand-in for Compose's composition-local map (renamed): the locals a nested recomposition reads. The same name
// also stands for rememberComposableLambda, which ComposeContentWrapper calls on it.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Snapshot extends LocalsMap {
    /** rememberComposableLambda(key, block): the stand-in runs composable lambdas as they are, so it is the block. */
    static Function2 composableLambda(int key, Function2 block, ComposeHost composer) {
        return block;
    }
}
