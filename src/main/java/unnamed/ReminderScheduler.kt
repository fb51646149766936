/*
 * Turns the daily cleanup reminder on or off. Disabling cancels the pending alarm and any shown
 * reminder notification. Enabling may first ask for notification permission, then arms the alarm
 * through scheduleDaily. Both paths build the same broadcast PendingIntent, so a cancel matches
 * the alarm that was armed.
 */
package unnamed

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import photo.organizer.tem.core.notifications.ReminderReceiver

class ReminderScheduler(
    private val context: Context,
    private val permissionRequester: ActivityLauncherHelper,
) {
    suspend fun setCleanupReminderEnabled(enabled: Boolean): ReminderResult {
        if (!enabled) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The request code, receiver and action must match those in scheduleDaily, or the
            // cancel would not find the armed alarm.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                REMINDER_REQUEST_CODE,
                Intent(context, ReminderReceiver::class.java).setAction(REMINDER_ACTION_DAILY),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            alarmManager.cancel(pendingIntent)
            // Also removes a reminder notification that is already on screen under
            // NOTIFICATION_ID.
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
            return ReminderResult.DISABLED
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request waits for the user's answer; with no activity on screen nothing is
            // granted, and the check below returns DENIED.
            permissionRequester.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }

        // This checks the state after any request, so the result follows the user's answer. Below
        // Android 13 no permission is asked, and only the app's notification setting decides.
        return if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            scheduleDaily(context)
            ReminderResult.ENABLED
        } else {
            ReminderResult.DENIED
        }
    }

    companion object {
        const val REMINDER_ACTION_DAILY = "photo_organizer_cleanup_reminder_daily"
        const val REMINDER_REQUEST_CODE = 2001
        const val NOTIFICATION_ID = 1001

        /** The reminder's time of day. */
        val REMINDER_TIME: LocalTime = LocalTime.of(19, 0)

        /** Arms the next daily reminder: today at the reminder time, or tomorrow once that has passed. */
        @JvmStatic
        fun scheduleDaily(context: Context) {
            val now = ZonedDateTime.now()
            // Example: at 19:30 this gives 19:00 today, which is not after now, so the next line
            // moves it to tomorrow at 19:00. At 18:59 it stays today at 19:00.
            var next = now.with(REMINDER_TIME).truncatedTo(ChronoUnit.MINUTES)
            // An exact match with the current time also moves to the next day, so the alarm is
            // always set in the future.
            if (!next.isAfter(now)) next = next.plusDays(1)
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                REMINDER_REQUEST_CODE,
                Intent(context, ReminderReceiver::class.java).setAction(REMINDER_ACTION_DAILY),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // This is a one-shot wall-clock alarm that can wake the device and fire while it is
            // idle. Nothing here arms it again after it fires.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.toInstant().toEpochMilli(), pendingIntent)
        }
    }
}
