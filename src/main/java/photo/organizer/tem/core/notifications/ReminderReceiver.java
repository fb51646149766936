package photo.organizer.tem.core.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import photo.organizer.tem.MainActivity;
import photo.organizer.tem.R;

import unnamed.Launcher;
import unnamed.NotificationBuilder;
import unnamed.NotificationPoster;
import unnamed.ReminderScheduler;

/**
 * Posts the daily cleanup reminder and then schedules the next one.
 */
public final class ReminderReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context android, Intent intent) {
        android.getClass();
        intent.getClass();
        if (!Launcher.areEqual(intent.getAction(), "photo_organizer_cleanup_reminder_daily")) {
            return;
        }
        Object systemService = android.getSystemService("notification");
        systemService.getClass();
        ((NotificationManager)(NotificationManager) systemService).createNotificationChannel(new NotificationChannel("reminders", "Reminders", 3));
        PendingIntent activity = PendingIntent.getActivity(android, 0, new Intent(android, MainActivity.class).addFlags(536870912), 201326592);
        NotificationBuilder it = new NotificationBuilder(android, "reminders");
        Notification builderNotification = it.notification;
        builderNotification.icon = R.drawable.ic_notification;
        String string = android.getString(R.string.settings_notifications_reminder_title);
        CharSequence charSequence = NotificationBuilder.limitLength(string);
        it.title = charSequence;
        String string2 = android.getString(R.string.settings_notifications_reminder_message);
        CharSequence charSequence2 = NotificationBuilder.limitLength(string2);
        it.text = charSequence2;
        // 1 is DEFAULT_SOUND.
        builderNotification.defaults = 1;
        it.contentIntent = activity;
        it.autoCancel();
        Notification notification = (Notification)it.build();
        notification.getClass();
        if (new NotificationPoster(android).manager.areNotificationsEnabled()) {
            try {
                NotificationPoster poster = new NotificationPoster(android);
                // Fixed id 1001, so each reminder replaces the one before it instead of stacking.
                poster.notify(1001, notification);
            } catch (SecurityException ex) {
            }
        }
        // Schedule the next daily reminder
        ReminderScheduler.scheduleDaily(android);
    }
}
