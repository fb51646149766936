// Stand-in for kotlinx.coroutines.CancellableContinuationImpl (renamed), over the real one: detach is its
// detachChild, which drops the handle the parent job keeps on it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public class ClaimableContinuation<T> extends CancellableContinuationImpl<T> {
    public ClaimableContinuation(Continuation<? super T> delegate, int resumeMode) {
        super(delegate, resumeMode);
    }

    public final void detach() {
        detachChild$kotlinx_coroutines_core();
    }
}
