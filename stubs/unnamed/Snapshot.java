// Stand-in for Compose's composition-local map (renamed): the locals a nested recomposition reads. The same name
// also stands for rememberComposableLambda, which ComposeContentWrapper calls on it.
package unnamed;

public interface Snapshot extends LocalsMap {
    /** rememberComposableLambda(key, block): the stand-in runs composable lambdas as they are, so it is the block. */
    static Emitter composableLambda(int key, Emitter block, ComposeHost composer) {
        return block;
    }
}
