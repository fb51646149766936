// Stand-in for kotlin.coroutines.Continuation (renamed): a continuation, known here by the context it runs in.
package unnamed;

public interface Resumable {
    ScopeContext getContext();
}
