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
}
