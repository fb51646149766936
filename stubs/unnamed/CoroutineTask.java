// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda as Java and the lambdas that build no copy of themselves
// extend it: create is not overridden there.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class CoroutineTask extends SuspendLambda {
    public CoroutineTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    // As in the stdlib, only a lambda whose calls go through create overrides it (AnimatedFillTask builds its own).
    @Override
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
