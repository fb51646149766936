// Stand-in for kotlinx.coroutines.CancellableContinuationImpl under its obfuscated names (a00): the constructor takes
// the mode first, v is initCancellability, t getResult, and i resumeWith with the raw outcome (a Failure when it failed).
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class a00 extends ClaimableContinuation<Object> {
    public a00(int mode, Continuation<Object> delegate) {
        super(delegate, mode);
    }

    public void v() {
        initCancellability();
    }

    public Object t() {
        return getResult();
    }

    public void i(Object outcome) {
        resumeWith(outcome instanceof Failure ? ResultKt.createFailure(((Failure) outcome).exception) : outcome);
    }
}
