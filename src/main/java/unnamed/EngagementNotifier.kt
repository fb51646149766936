package unnamed

import android.app.AlarmManager
import android.content.Context
import java.time.Duration
import java.util.Locale

/**
 * Arms the engagement notifications as alarms to EngagementReceiver and keeps each one's time
 * under its schedule key, so BootReceiver can arm them again after a reboot.
 */
class EngagementNotifier(context: Context, @JvmField val store: KeyValueStore) {
    @JvmField val clock = ZonedClock()
    @JvmField val alarms = EngagementAlarms(context.applicationContext)

    /** Called at every process start: the inactivity reminders count from now. */
    fun schedule() {
        val now = clock.now().toInstant().toEpochMilli()
        arm(EngagementType.INACTIVE_SHORT, now + INACTIVE_SHORT_DELAY.toMillis())
        arm(EngagementType.INACTIVE_LONG, now + INACTIVE_LONG_DELAY.toMillis())
    }

    private fun arm(type: EngagementType, atMillis: Long) {
        val alarmManager = alarms.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC, atMillis, AlarmIntentFactory.create(alarms.context, type))
        store.putLong(scheduleKey(type), atMillis)
    }

    companion object {
        val INACTIVE_SHORT_DELAY: Duration = Duration.ofDays(2)
        val INACTIVE_LONG_DELAY: Duration = Duration.ofDays(7)

        @JvmStatic
        fun scheduleKey(type: EngagementType): String = "engagement.scheduled_at." + type.name.lowercase(Locale.ROOT)
    }
}
