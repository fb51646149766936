package unnamed;

/** The coroutine dispatchers the app uses. Built by ServiceFactory3; no job calls into it yet. */
public final class DefaultDispatchers {
}
