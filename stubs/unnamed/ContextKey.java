// Stand-in for kotlin.coroutines.CoroutineContext.Key (renamed): the key an element sits under in a context.
package unnamed;

public interface ContextKey {
}
