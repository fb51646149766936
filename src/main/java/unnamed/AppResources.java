package unnamed;

/** Access to the app's resources. Built by SwitchingProvider; no job calls into it yet. */
public final class AppResources {
    public final android.content.Context context;

    /**
     * The constructor only stores the context.
     */
    public AppResources(android.content.Context context) {
        this.context = context;
    }
}
