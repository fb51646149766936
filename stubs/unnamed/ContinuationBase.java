// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl (renamed): a continuation that keeps the
// one it completes into.
package unnamed;

public abstract class ContinuationBase implements Resumable {
    public final Resumable completion;

    public ContinuationBase(Resumable completion) {
        this.completion = completion;
    }

    // Nothing is cached here to release; a continuation that keeps an intercepted one overrides this.
    protected void release() {
    }

    // Added for CallContinuation and SuspendCallWrapper: the body a resumption runs, and the context of a
    // continuation made without one of its own (its completion's, as in ContinuationImpl).
    public abstract Object invokeSuspend(Object result);

    @Override
    public ScopeContext getContext() {
        return completion.getContext();
    }
}
