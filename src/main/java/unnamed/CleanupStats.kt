package unnamed

/** The totals of the user's cleanups: freed bytes, the best time saved, and the days cleaned (history). */
class CleanupStats(
    @JvmField val history: SessionStore,
    @JvmField val preferences: AppPreferences,
) {
    fun freedBytes(): Long = preferences.preferences.getLong("stats.archived_bytes", 0L)

    fun bestTimeSavedMillis(): Long = preferences.preferences.getLong("stats.best_time_saved_ms", 0L)
}
