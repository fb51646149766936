// Stand-in for kotlinx.coroutines.CoroutineDispatcher (renamed): the context element that runs continuations.
package unnamed;

public abstract class TaskDispatcher implements ContextElement {
}
