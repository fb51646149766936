package unnamed;

/** Notification channels and permission state. Built by SwitchingProvider; no job calls into it yet. */
public final class NotificationHelper {
    public final android.content.Context context;
    public final CurrentActivityHolder activityHolder;
    public final AppPreferences preferences;

    /**
     * Keeps the context, activity holder and preferences as given. Nothing is created at
     * construction.
     */
    public NotificationHelper(android.content.Context context, CurrentActivityHolder activityHolder, AppPreferences preferences) {
        this.context = context;
        this.activityHolder = activityHolder;
        this.preferences = preferences;
    }
}
