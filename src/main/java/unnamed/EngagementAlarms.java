package unnamed;

import android.content.Context;

/** Where engagement alarms are set: the app context; Companion builds their broadcasts. */
public final class EngagementAlarms {
    public static final AlarmIntentFactory Companion = new AlarmIntentFactory();

    public final Context context;

    /**
     * Callers pass the application context, as EngagementNotifier does.
     */
    public EngagementAlarms(Context context) {
        this.context = context;
    }
}
