/*
 * Keeps a home screen widget's stored snapshot and its views in step with the sorting and cleanup
 * statistics. scheduleUpdate and buildSnapshotDelayed read the scanned and unsorted counts from
 * the media repository. pushWidgetUpdate builds a snapshot and saves it as JSON only when it
 * differs from the stored one in more than its update time, then redraws every placed widget.
 * buildSnapshot gathers the figures the widget shows from the stats, the settings and the pending
 * deletions.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

import photo.organizer.tem.core.widget.WidgetSnapshot
import photo.organizer.tem.core.widget.WidgetSnapshotStore
import photo.organizer.tem.feature.widget.CleanupProgressWidgetProvider

class WidgetUpdater(
    val snapshotStore: SnapshotSource,
    val photoStats: CleanupStats,
    val dispatcher: MediaRepository,
    val settings: SettingsRepository,
    val widgetContext: WidgetEnvironment,
) {
    suspend fun scheduleUpdate() {
        val scanned = dispatcher.scannedCount()
        // With nothing scanned, the unsorted query is skipped and the unsorted count is zero.
        val unsorted = if (scanned <= 0) 0L else (dispatcher.store as MediaDao).countMatching(dispatcher.unsortedFilter())
        pushWidgetUpdate(scanned, unsorted)
    }

    suspend fun buildSnapshotDelayed(): WidgetSnapshot {
        val scanned = dispatcher.scannedCount()
        val unsorted = if (scanned <= 0) 0L else (dispatcher.store as MediaDao).countMatching(dispatcher.unsortedFilter())
        return buildSnapshot(scanned, unsorted)
    }

    fun pushWidgetUpdate(
        scannedCount: Int,
        unsortedCount: Long,
    ) {
        val snapshot = buildSnapshot(scannedCount, unsortedCount)
        val store = snapshotStore as WidgetSnapshotStore
        val previous = store.load()
        // Snapshots that differ only in their update time count as equal, so a call with unchanged
        // figures neither rewrites the store nor redraws.
        if (previous != null && WidgetSnapshot.withoutUpdatedAt(previous) == WidgetSnapshot.withoutUpdatedAt(snapshot)) return
        store.prefs.putString("widget_snapshot", store.json.encodeToString(WidgetSnapshot.serializer(), snapshot))

        val appWidgetManager = AppWidgetManager.getInstance(widgetContext.context) ?: return
        // A failure to read widget ids is treated like having no widgets; both cases end the call
        // after the snapshot has been saved.
        val widgetIds = runCatching {
            appWidgetManager.getAppWidgetIds(
                ComponentName(widgetContext.context, CleanupProgressWidgetProvider::class.java)
            )
        }.getOrNull()
        if (widgetIds == null || widgetIds.isEmpty()) return

        // The snapshot is read back from the environment's store instead of using the local one.
        // Its language, when present, takes priority over the language source.
        val freshSnapshot = (widgetContext.snapshots as WidgetSnapshotStore).load()
        val languageCode = freshSnapshot?.language
        val language = if (languageCode != null) {
            LanguageCompanion.fromCode(languageCode)
        } else {
            widgetContext.languageSource.getLanguage()
        }
        widgetIds.forEach { appWidgetId ->
            val views = WidgetRenderer.buildWidgetViews(
                widgetContext.context,
                freshSnapshot,
                language,
                CleanupProgressWidgetCompanion.currentSize(appWidgetManager, appWidgetId),
            )
            // A failed update of one widget is ignored, so the remaining ids are still updated.
            runCatching {
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }

    fun buildSnapshot(
        scannedCount: Int,
        unsortedCount: Long,
    ): WidgetSnapshot {
        val sessionCount = photoStats.history.sessionDates().size
        val freedBytes = photoStats.freedBytes()
        val bestTimeSavedMillis = photoStats.bestTimeSavedMillis()
        // The next cleanup time is two days after the latest session date, at the start of that
        // day in the system zone, as epoch seconds. It is null when there are no sessions.
        val nextCleanupAtEpochSeconds = if (sessionCount <= 0) {
            null
        } else {
            (photoStats.history.sessionDates()
                .mapNotNull { date ->
                    val parts = date.split("-")
                        .mapNotNull(String::toIntOrNull)
                    // A date counts only if splitting it on dashes gives exactly three integers.
                    // Non-numeric parts are dropped before this count, and impossible dates fail
                    // inside runCatching and are skipped.
                    if (parts.size != 3) {
                        null
                    } else {
                        runCatching {
                            LocalDate.of(parts[0], parts[1], parts[2])
                        }.getOrNull()
                    }
                }
                .maxOrNull() as LocalDate?)
                ?.plusDays(2L)
                ?.atStartOfDay(ZoneId.systemDefault())
                ?.toEpochSecond()
        }

        // Each value goes to the field the widget shows it in: the share of scanned items already
        // sorted, the freed bytes, the cleanup days, the streak's end and the review's pending deletes.
        val (pendingDeleteCount, pendingDeleteBytes) = dispatcher.pendingDeletions()
        // The sorted share is (scanned minus unsorted) times 100 divided by scanned, clamped at
        // zero. For example, 200 scanned with 50 unsorted gives 75, and more unsorted than scanned
        // gives 0.
        return WidgetSnapshot(
            if (scannedCount <= 0) 0 else ((scannedCount - unsortedCount).coerceAtLeast(0L) * 100 / scannedCount).toInt(),
            freedBytes,
            sessionCount,
            nextCleanupAtEpochSeconds,
            pendingDeleteCount,
            pendingDeleteBytes,
            settings.getLanguage().code,
            Instant.now().epochSecond,
        )
    }
}
