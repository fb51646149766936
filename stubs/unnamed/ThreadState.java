// Stand-in for kotlinx.coroutines' ThreadState of runInterruptible (private to the library): interrupts the thread running the block
// when the job is cancelled, and clears that interrupt once the block is done.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public final class ThreadState implements Function1<Throwable, Unit> {
    // 0 working, 1 finished, 2 interrupting, 3 interrupted.
    private static final int WORKING = 0;
    private static final int FINISHED = 1;
    private static final int INTERRUPTING = 2;
    private static final int INTERRUPTED = 3;

    public static final long stateOffset;

    static {
        try {
            stateOffset = UnsafeAccess.UNSAFE.objectFieldOffset(ThreadState.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public volatile int state = WORKING;
    /**
     * Set by the caller; the library's ThreadState installs this handler on the job itself in
     * setup, which this stub lacks.
     */
    public DisposableHandle handle;
    private final Thread targetThread = Thread.currentThread();

    public static void fail(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    /** The job is being cancelled: interrupt the thread while the block still runs. */
    @Override
    public Unit invoke(Throwable cause) {
        while (true) {
            int current = state;
            if (current == WORKING) {
                if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, stateOffset, WORKING, INTERRUPTING)) {
                    targetThread.interrupt();
                    state = INTERRUPTED;
                    return Unit.INSTANCE;
                }
            } else if (current == FINISHED || current == INTERRUPTING || current == INTERRUPTED) {
                return Unit.INSTANCE;
            } else {
                fail(current);
            }
        }
    }

    /** The block is done: detach from the job, or swallow the interrupt a cancellation already made. */
    public void dispose() {
        while (true) {
            int current = state;
            if (current == WORKING) {
                if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, stateOffset, WORKING, FINISHED)) {
                    if (handle != null) {
                        handle.dispose();
                    }
                    return;
                }
            } else if (current == INTERRUPTING) {
                // The interrupt is on its way; wait for it to land before clearing it.
                Thread.onSpinWait();
            } else if (current == INTERRUPTED) {
                Thread.interrupted();
                return;
            } else {
                fail(current);
            }
        }
    }
}
