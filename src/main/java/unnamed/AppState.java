package unnamed;

/** Process-wide state shared by the purchase and error parts. Built by ServiceFactory3; no job calls into it yet. */
public final class AppState {
}
