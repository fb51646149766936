package unnamed;

/** Handles errors reported by the app. Built by SwitchingProvider; no job calls into it yet. */
public final class ErrorHandler {
    public final AppState appState;

    /**
     * Keeps appState as given; nothing runs at construction.
     */
    public ErrorHandler(AppState appState) {
        this.appState = appState;
    }
}
