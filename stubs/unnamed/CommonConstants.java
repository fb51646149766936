// Stand-in for kotlin.coroutines.ContinuationInterceptor.Key (renamed): the key a context holds its dispatcher under.
package unnamed;

public final class CommonConstants {
    public static final ContextKey DISPATCHER_KEY = new ContextKey() {
    };
}
