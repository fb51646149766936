/*
 * Runs one of two background jobs for the photo review host, chosen by mode: byte 0 schedules a
 * swipes-restored alarm, and any other value requests photo permission. Scheduling reads the last
 * swipe time from the swipe limit tracker, sets an RTC alarm twelve hours after it that may fire
 * while idle, and records the trigger time in preferences. The permission path maps the result's
 * ordinal to analytics, a photo reload or a denied state.
 */
package unnamed

import android.app.AlarmManager
import android.content.Context
import kotlinx.coroutines.CoroutineScope

class SwipeRestoreScheduler(
    private val host: PhotoReviewViewModel,
    private val mode: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0.toByte() -> scheduleRestore()
            else -> checkPermission()
        }
    }

    private suspend fun scheduleRestore(): Any {
        val limitTracker = host.swipeLimitTracker
        val preferences = limitTracker.preferences
        val notifier = limitTracker.notifier
        // Users who opted out of notifications, or whose Pro entitlement is active, get no alarm.
        if (PreferenceStore.readBoolean(limitTracker.settings.store, "settings.notifications_opted_out") ||
            limitTracker.entitlements.isProActive()) return Unit
        var restoreAt: Double? = null
        val swipeLimit = limitTracker.swipeLimit
        if (swipeLimit.usedSwipes() > 0) {
            val swipedAt = PreferenceStore.readDouble(swipeLimit.preferences, "swipe_limit_last_swipe_at")
            if (swipedAt > 0.0) {
                // Twelve hours in seconds, so a swipe at 1000.0 restores at 44200.0.
                restoreAt = swipedAt + 12 * 3600.0
            }
        }
        if (restoreAt == null) return Unit
        val now = limitTracker.timeSource.currentServerTime()
        // A negative gap clamps to 0, so an overdue restore fires at once, while a restore 60 s
        // ahead gives 60000 ms.
        val triggerTimeMs = maxOf(0L, ((restoreAt - now) * 1000.0).toLong())
        // Adds the remaining delay to the tracker clock's epoch milliseconds, because RTC_WAKEUP
        // expects wall-clock time.
        val triggerAt = triggerTimeMs +
            limitTracker.clock().toInstant().toEpochMilli()
        val context = notifier.context
        val pendingIntent = AlarmIntentFactory.create(
            context,
            SwipeEvent.SWIPES_RESTORED,
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE)
            as AlarmManager
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        val key = SwipeLimitTracker.keyFor(SwipeEvent.SWIPES_RESTORED)
        val editor = limitTracker.preferences.preferences.edit()
        editor.putLong(key, triggerAt)
        editor.apply()
        // The asked flag is set before the request, so the prompt appears at most once.
        if (!androidx.core.app.NotificationManagerCompat.from(notifier.context).areNotificationsEnabled() &&
            !PreferenceStore.readBoolean(preferences, "engagement.permission_asked")) {
            preferences.putBoolean("engagement.permission_asked", true)
            notifier.requestPermission()
        }
        return Unit
    }

    private suspend fun checkPermission(): Any {
        val result = host.permissionProvider.requestPermissions()
        // Ordinal 3 does nothing, and ordinals 1 and 2 both mark permission as denied.
        return when (result.ordinal) {
            0 -> {
                host.analyticsTracker.track(
                    AnalyticsEvent(PermissionState.AUTHORIZED)
                )
                host.restoreSelectedCategory()
                host.loadPhotos(false)
                host.uiSettings.refresh()
                Unit
            }
            1 -> {
                host.analyticsTracker.track(
                    AnalyticsEvent(PermissionState.LIMITED)
                )
                host.setPermissionDenied()
                Unit
            }
            2 -> {
                host.analyticsTracker.track(
                    AnalyticsEvent(PermissionState.DENIED)
                )
                host.setPermissionDenied()
                Unit
            }
            3 -> Unit
            else -> throw IllegalStateException()
        }
    }
}
