// Stand-in for kotlin.coroutines.CoroutineContext.Element (renamed): one entry of a context.
package unnamed;

public interface ContextElement {
}
