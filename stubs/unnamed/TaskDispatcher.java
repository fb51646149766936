// Stand-in for kotlinx.coroutines.CoroutineDispatcher (renamed): the context element that runs continuations.
package unnamed;

public abstract class TaskDispatcher implements ContextElement {

    // CoroutineDispatcher.dispatch: runs block on this dispatcher's thread or queue (ChoreographerDispatcher).
    public abstract void dispatch(ScopeContext context, Runnable block);

    // HandlerExecutor's form: a task handed over as an executor's carries no coroutine context.
    public void dispatch(Runnable block) {
        dispatch(null, block);
    }
}
