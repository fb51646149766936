/*
 * Supplies objects on demand from another provider. Mode 0 asks a ClientFactory to create one. Any
 * other mode schedules a completing task and returns that task together with its future.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedFutureSupplier implements InstanceProvider
{
    public final byte mode;
    public final InstanceProvider source;
    
    public DelayedFutureSupplier(final InstanceProvider source, final byte mode) {
        this.mode = mode;
        this.source = source;
    }
    
    @Override
    public final Object get() {
        switch (mode) {
            case 0x0: {
                return ((ClientFactory) source.get()).create();
            }
            default: {
                final SchedulerHolder holder = (SchedulerHolder)source.get();
                final CompletingTask task = new CompletingTask(EmptyResult.VALUE);
                // The task runs once, after 10000 ms, on the holder's scheduler. The result keeps
                // both the task and its future.
                final ScheduledFuture schedule = holder.scheduler.schedule(task, 10000L, TimeUnit.MILLISECONDS);
                return new ScheduledResult(task, schedule);
            }
        }
    }
}
