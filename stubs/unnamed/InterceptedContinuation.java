// Stand-in for kotlinx.coroutines.internal.DispatchedContinuation (renamed): a continuation wrapped by its
// dispatcher, whose state slot holds its reusable cancellable continuation or the claimed marker.
package unnamed;

public final class InterceptedContinuation implements Resumable {
    // Where the state slot sits, for the Unsafe reads of it.
    public static final long STATE_OFFSET;

    public final Resumable continuation;

    public volatile Object state;

    static {
        try {
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(InterceptedContinuation.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public InterceptedContinuation(Resumable continuation) {
        this.continuation = continuation;
    }

    @Override
    public ScopeContext getContext() {
        return continuation.getContext();
    }
}
