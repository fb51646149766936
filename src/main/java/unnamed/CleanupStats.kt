package unnamed

import java.time.Instant
import java.time.ZoneId

/** The totals of the user's cleanups: freed bytes, the best time saved, and the days cleaned (history). */
class CleanupStats(
    @JvmField val history: SessionStore,
    @JvmField val preferences: AppPreferences,
) {
    /**
     * Reads 0 until the first cleanup adds bytes.
     */
    fun freedBytes(): Long = preferences.preferences.getLong("stats.archived_bytes", 0L)

    fun bestTimeSavedMillis(): Long = preferences.preferences.getLong("stats.best_time_saved_ms", 0L)

    /** A cleanup was committed at that time: its day joins the days cleaned. */
    fun setLastArchiveTime(time: Instant) {
        // A set, so a second cleanup on the same local day (system zone, ISO yyyy-MM-dd) leaves
        // the days cleaned unchanged.
        val dates = history.sessionDates().toSet() + time.atZone(ZoneId.systemDefault()).toLocalDate().toString()
        preferences.preferences.edit().putStringSet("stats.session_dates", dates).apply()
    }

    fun addArchivedBytes(bytes: Long) {
        preferences.putLong("stats.archived_bytes", freedBytes() + bytes)
    }
}
