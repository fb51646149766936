// Stand-in for kotlinx.coroutines.CancellableContinuationImpl as Kotlin callers outside the library reach it: the
// constructor takes the mode first, result is getResult (internal to Kotlin callers), and resumeWithOutcome resumes
// with the raw outcome (a Failure when it failed).
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class CancellableContinuationImpl extends ClaimableContinuation<Object> {
    public CancellableContinuationImpl(int mode, Continuation<Object> delegate) {
        super(delegate, mode);
    }

    public Object result() {
        return getResult();
    }

    public void resumeWithOutcome(Object outcome) {
        resumeWith(outcome instanceof Failure ? ResultKt.createFailure(((Failure) outcome).exception) : outcome);
    }
}
