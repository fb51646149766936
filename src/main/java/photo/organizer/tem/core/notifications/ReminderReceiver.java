/*
 * Posts the daily cleanup reminder when its alarm action arrives. It then calls
 * ReminderScheduler.scheduleDaily to arm the next one, so the chain continues only while this
 * receiver keeps being reached.
 */
package photo.organizer.tem.core.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;
import photo.organizer.tem.MainActivity;
import photo.organizer.tem.R;

import unnamed.NotificationBuilder;
import unnamed.ReminderScheduler;

public final class ReminderReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action returns before scheduling, so it neither posts nor re-arms the
        // reminder.
        if (!"photo_organizer_cleanup_reminder_daily".equals(intent.getAction())) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(new NotificationChannel("reminders", "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
        // Request code 0 and FLAG_UPDATE_CURRENT reuse one pending intent across days.
        // FLAG_IMMUTABLE stops its intent from being changed by whoever fires it.
        PendingIntent activity = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationBuilder builder = new NotificationBuilder(context, "reminders");
        Notification builderNotification = builder.notification;
        builderNotification.icon = R.drawable.ic_notification;
        builder.title = NotificationBuilder.limitLength(context.getString(R.string.settings_notifications_reminder_title));
        builder.text = NotificationBuilder.limitLength(context.getString(R.string.settings_notifications_reminder_message));
        // Plays the default sound, which the engagement notifications do not request.
        builderNotification.defaults = Notification.DEFAULT_SOUND;
        builder.contentIntent = activity;
        builder.autoCancel();
        Notification notification = builder.build();
        // Posting is skipped when notifications are disabled, and a SecurityException is
        // swallowed. In both cases execution still reaches the rescheduling below.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            try {
                NotificationManagerCompat poster = NotificationManagerCompat.from(context);
                // One fixed id, so each reminder replaces the one before it instead of stacking.
                poster.notify(ReminderScheduler.NOTIFICATION_ID, notification);
            } catch (SecurityException ex) {
            }
        }
        // Schedule the next daily reminder
        ReminderScheduler.scheduleDaily(context);
    }
}
