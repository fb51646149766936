// Stand-in for kotlinx.coroutines.ExecutorCoroutineDispatcherImpl (renamed): Executor.asCoroutineDispatcher().
package unnamed;

import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/** The work is done by kotlinx.coroutines' own executor dispatcher; this only gives it the renamed type. */
public final class ExecutorAdapter extends ExecutorCoroutineDispatcher {
    /**
     * Not a Delay here, so delays run on kotlinx's default executor even when a
     * ScheduledExecutorService is passed.
     */
    public final Executor executor;
    private final CoroutineDispatcher dispatcher;

    public ExecutorAdapter(Executor executor) {
        this.executor = executor;
        this.dispatcher = ExecutorsKt.from(executor);
    }

    @Override
    public Executor getExecutor() {
        return this.executor;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        this.dispatcher.dispatch(context, block);
    }

    // asCoroutineDispatcher's close shuts the executor down when it is an ExecutorService.
    @Override
    public void close() {
        if (this.dispatcher instanceof ExecutorCoroutineDispatcher) {
            ((ExecutorCoroutineDispatcher) this.dispatcher).close();
        }
    }

    @Override
    public String toString() {
        return this.executor.toString();
    }
}
