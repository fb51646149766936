package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import photo.organizer.tem.core.notifications.EngagementReceiver;

/** The broadcast an engagement alarm fires: one per type, told apart by action and request code. */
public final class AlarmIntentFactory {
    public static PendingIntent create(Context context, EngagementType type) {
        Intent intent = new Intent(context, EngagementReceiver.class).setAction(type.action);
        // The same request code and action give the same PendingIntent, updated in place, so
        // rescheduling a type replaces its alarm.
        return PendingIntent.getBroadcast(context, type.requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
