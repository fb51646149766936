package unnamed;

/** Process-wide state shared by the purchase and error parts. Built by SwitchingProvider; no job calls into it yet. */
public final class AppState {
}
