// Stand-in, merged by R8, for the app's ComposableSingletons holder (appContent, the root composable AppContent),
// Guava's ForwardingObject (the base of NullKeyAwareMap: delegate()) and two renamed helpers of unidentified libraries
// (a store's factory, a fixed content lambda).
package unnamed;

public abstract class StoreUtils {
    /** ForwardingObject's constructor; the byte is R8's merged-class kind. */
    protected StoreUtils(byte kind) {
    }

    /** The object every call is forwarded to. */
    public abstract Object delegate();

    public static final ContentLambda appContent = AppContent.INSTANCE;
    /** ProvideTextStyle's content in ComposeHelpers: R8 fixed it to a lambda that is not in the tree, so it emits nothing. */
    public static final ContentLambda DEFAULT_SHAPE = (composer, changed) -> { };

    /** DefaultValueFactory's case 10: a store over its reducer, then attached to an owner (none there). */
    public static MemoryStore createStore(StoreReducer reducer) {
        return new MemoryStore(reducer);
    }

    public static void attach(MemoryStore store, Object owner) {
        store.owner = owner;
    }
}
