// Stand-in for kotlin.coroutines.jvm.internal.CompletedContinuation (renamed): the marker left in place of a
// released intercepted continuation; it has no context.
package unnamed;

public final class CompletedMarker implements Resumable {
    public static final CompletedMarker INSTANCE = new CompletedMarker();

    private CompletedMarker() {
    }

    @Override
    public ScopeContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }
}
