package unnamed

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import java.time.Duration
import java.util.Locale

/**
 * Arms the engagement notifications as alarms to EngagementReceiver and keeps each one's time
 * under its schedule key, so BootReceiver can arm them again after a reboot.
 */
class EngagementNotifier(
    context: Context,
    @JvmField val store: KeyValueStore,
    private val permissionRequester: ActivityLauncherHelper,
) {
    /**
     * The application context, so a passed activity is not retained.
     */
    @JvmField val context: Context = context.applicationContext
    @JvmField val clock = ZonedClock()
    @JvmField val alarms = EngagementAlarms(context.applicationContext)

    /** Called at every process start: unless the user opted out, the inactivity reminders count from now. */
    fun schedule() {
        // Opting out only skips arming; alarms already armed stay until cancel.
        if (!KeyValueStore.getBoolean(store, "settings.notifications_opted_out")) scheduleAll()
    }

    /** Arms both inactivity reminders from now. */
    fun scheduleAll() {
        val now = clock.now().toInstant().toEpochMilli()
        // With now = T, the short reminder fires at T + 172800000 ms and the long one at T +
        // 604800000 ms.
        arm(EngagementType.INACTIVE_SHORT, now + INACTIVE_SHORT_DELAY.toMillis())
        arm(EngagementType.INACTIVE_LONG, now + INACTIVE_LONG_DELAY.toMillis())
    }

    /** Asks for permission to post notifications through the activity on screen. */
    suspend fun requestPermission() {
        permissionRequester.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
    }

    /** Removes the type's alarm and its stored time. */
    fun cancel(type: EngagementType) {
        val alarmManager = alarms.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(AlarmIntentFactory.create(alarms.context, type))
        // Removing the key keeps BootReceiver from arming the alarm again after a reboot.
        store.remove(scheduleKey(type))
    }

    private fun arm(type: EngagementType, atMillis: Long) {
        val alarmManager = alarms.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC does not wake the device, so the alarm fires at the first wake-up after atMillis,
        // including in Doze.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC, atMillis, AlarmIntentFactory.create(alarms.context, type))
        // The time is stored after arming so BootReceiver can arm it again after a reboot.
        store.putLong(scheduleKey(type), atMillis)
    }

    companion object {
        val INACTIVE_SHORT_DELAY: Duration = Duration.ofDays(2)
        val INACTIVE_LONG_DELAY: Duration = Duration.ofDays(7)

        @JvmStatic
        fun scheduleKey(type: EngagementType): String = "engagement.scheduled_at." + type.name.lowercase(Locale.ROOT)
    }
}
