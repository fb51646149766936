// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the names create/invokeSuspend (renamed): cy3 runs
// the resumption, create makes a fresh instance for a call and invokeSuspend runs the body.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class CoroutineTask extends cy3 {
    public CoroutineTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    // As in the stdlib, only a lambda whose calls go through create overrides it (AnimatedFillTask builds its own).
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object invokeSuspend(Object outcome);

    @Override
    public final Continuation<Object> p(Continuation<Object> completion, Object value) {
        return create(completion, value);
    }

    @Override
    public final Object r(Object outcome) {
        return invokeSuspend(outcome);
    }
}
