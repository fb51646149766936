package unnamed;

/** The device and build facts read at start. Built by SwitchingProvider; no job calls into it yet. */
public final class RuntimeConfig {
    public final android.content.Context context;

    /**
     * Keeps the context as given; SwitchingProvider passes the module's context.
     */
    public RuntimeConfig(android.content.Context context) {
        this.context = context;
    }
}
