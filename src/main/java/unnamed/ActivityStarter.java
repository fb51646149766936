package unnamed;

/** Starts activities from the app context. Built by SwitchingProvider; no job calls into it yet. */
public final class ActivityStarter {
    public final android.content.Context context;
    public final CurrentActivityHolder activityHolder;

    /**
     * The constructor only stores both dependencies; nothing is started here.
     */
    public ActivityStarter(android.content.Context context, CurrentActivityHolder activityHolder) {
        this.context = context;
        this.activityHolder = activityHolder;
    }
}
