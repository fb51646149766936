package unnamed

import java.time.ZonedDateTime
import kotlin.math.max

/**
 * The free tier's swipe allowance (40 swipes) with what it needs to bring swipes back: the
 * preferences, the notifier, the settings, the pro state and the trusted clock.
 */
class SwipeLimitTracker(
    @JvmField val preferences: AppPreferences,
    @JvmField val notifier: EngagementNotifier,
    @JvmField val settings: AppSettingsStore,
    @JvmField val entitlements: ProStatusManager,
    @JvmField val swipeLimit: SwipeLimit,
    @JvmField val timeSource: ServerClock,
) {
    /**
     * Local time from the notifier's clock, unlike now(), which reads the server clock.
     */
    fun clock(): ZonedDateTime = notifier.clock.now()

    /** Trusted seconds since the epoch. */
    fun now(): Double = timeSource.currentServerTime()

    /** Swipes come back 12 hours after the last one on the trusted clock, when SwipeRestoreScheduler arms their return. */
    fun usedSwipes(): Int {
        val lastSwipeAt = preferences.readDouble("swipe_limit_last_swipe_at")
        // Example: last swipe at 1000 s, now 44200 s, so 43200 s (12 h) have passed and the count
        // reads 0. A stored 0 means no swipe yet and keeps the stored count.
        return if (lastSwipeAt > 0.0 && now() - lastSwipeAt >= 12 * 3600.0) 0 else swipeLimit.usedSwipes()
    }

    /**
     * Clamped at 0, so a count above 40 shows no swipes left rather than a negative number.
     */
    fun remainingSwipes(): Int = max(0, SWIPE_LIMIT - usedSwipes())

    companion object {
        const val SWIPE_LIMIT = 40

        @JvmStatic
        fun keyFor(event: SwipeEvent): String = EngagementNotifier.scheduleKey(event)
    }
}
