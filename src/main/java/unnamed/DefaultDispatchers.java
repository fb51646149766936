package unnamed;

/** The coroutine dispatchers the app uses. Built by SwitchingProvider; no job calls into it yet. */
public final class DefaultDispatchers {
}
