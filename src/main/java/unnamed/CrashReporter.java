package unnamed;

/** Reports crashes. Built by SwitchingProvider; no job calls into it yet. */
public final class CrashReporter {
    public final android.content.Context context;
    public final AppState appState;

    /**
     * Keeps both references as given; nothing runs at construction.
     */
    public CrashReporter(android.content.Context context, AppState appState) {
        this.context = context;
        this.appState = appState;
    }
}
