/*
 * Continuation base that keeps a coroutine context, by default the completion's context. release
 * waits for a claimed intercepted parent, detaches any claimable continuation found in its state,
 * and then marks the parent completed.
 */
package unnamed;

import java.util.Objects;

import kotlinx.coroutines.internal.DispatchedContinuationKt;
import sun.misc.Unsafe;

public abstract class ContextualJob extends ContinuationBase {

    public final ScopeContext context;

    public transient Resumable parent;

    public ContextualJob(Resumable completion) {
        // With a null completion and no explicit context, the context stays null and getContext
        // throws.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public ScopeContext getContext() {
        return Objects.requireNonNull(this.context);
    }

    public ContextualJob(Resumable completion, ScopeContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public void release() {
        Resumable continuation = this.parent;
        // Only a parent that exists and is not this continuation is detached; the context must
        // contain a dispatcher.
        if (continuation != null && continuation != this) {
            Objects.requireNonNull(getContext().get(CommonConstants.DISPATCHER_KEY));
            InterceptedContinuation intercepted = (InterceptedContinuation) continuation;
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            // Spin until the state is no longer the claimed marker.
            while (true) {
                // Busy-waits on a volatile read until the state stops being the claimed marker.
                Object state = unsafe.getObjectVolatile(intercepted, InterceptedContinuation.STATE_OFFSET);
                if (state != DispatchedContinuationKt.REUSABLE_CLAIMED) {
                    break;
                }
            }
            Object current = unsafe.getObjectVolatile(intercepted, InterceptedContinuation.STATE_OFFSET);
            ClaimableContinuation claimed;
            if (current instanceof ClaimableContinuation) {
                claimed = (ClaimableContinuation) current;
            } else claimed = null;
            if (claimed != null) {
                claimed.detach();
            }
        }
        // Set in every case, so the parent always ends as the completed marker.
        this.parent = CompletedMarker.INSTANCE;
    }
}
