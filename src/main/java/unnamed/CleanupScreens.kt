/*
 * Composes the cleanup, summary, dashboard and archive screens by emitting named nodes into a
 * UiComposer, with labels taken from string resources. Buttons pass clicks to ProvidedValueFactory
 * callbacks or, for an app update, to an external view intent. DashboardStats reads RouteModel's
 * state through collectAsState, while ArchiveGrid reads ArchiveModel's state directly and hands
 * each index to one shared item body.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import photo.organizer.tem.R

/**
 * Every ComposeContext passed to these screens must be a UiComposer, or this cast throws
 * ClassCastException.
 */
private fun ComposeContext.context(): Context = (this as UiComposer).host.context

/** The cleanup summary: megabytes freed now and in all, and Done. */
object CleanupSummary {
    @JvmStatic
    fun show(sessionMB: Int?, totalMB: Int?, onDone: ProvidedValueFactory, composer: ComposeContext, changed: Int) {
        val context = composer.context()
        val ui = composer as UiComposer
        ui.emitGroup("Column", null) {
            // A null figure, as in a CleanupResult route built without arguments, shows as 0 MB.
            ui.emit("Text", context.getString(R.string.cleanup_summary_session, sessionMB ?: 0), null, null)
            ui.emit("Text", context.getString(R.string.cleanup_summary_total, totalMB ?: 0), null, null)
            // The lambda runs on click, not during composition, so onDone.create() fires once per
            // tap.
            ui.emit("Button", context.getString(R.string.cleanup_summary_done), null) { onDone.create() }
        }
    }
}

/** The cleanup content: the four ways on (settings, archive, language, swipe sensitivity) and refresh. */
object CleanupContent {
    @JvmStatic
    fun show(
        onSettings: ProvidedValueFactory,
        onArchive: ProvidedValueFactory,
        onLanguage: ProvidedValueFactory,
        onSwipeSensitivity: ProvidedValueFactory,
        onRefresh: ProvidedValueFactory,
        modifier: UiModifier?,
        composer: ComposeContext,
        changed: Int,
    ) {
        val context = composer.context()
        val ui = composer as UiComposer
        ui.emitGroup("Column", null) {
            ui.emit("Button", context.getString(R.string.cleanup_open_settings), null) { onSettings.create() }
            ui.emit("Button", context.getString(R.string.cleanup_open_archive), null) { onArchive.create() }
            ui.emit("Button", context.getString(R.string.cleanup_open_language), null) { onLanguage.create() }
            ui.emit("Button", context.getString(R.string.cleanup_open_swipe_sensitivity), null) { onSwipeSensitivity.create() }
            ui.emit("Button", context.getString(R.string.cleanup_refresh), null) { onRefresh.create() }
        }
    }
}

/** The Dashboard's figures: the library's items, photos and videos, their size, and a newer app version to open. */
object DashboardStats {
    @JvmStatic
    fun show(model: RouteModel, composer: UiComposer) {
        val context = composer.host.context
        val state = composer.collectAsState(model.state).value as DashboardState
        composer.emitGroup("Column", null) {
            composer.emit("Text", context.getString(R.string.dashboard_counts, state.count, state.photoCount, state.videoCount), null, null)
            // Integer division rounds down to whole mebibytes: 5,000,000 bytes shows as 4, and
            // anything under 1,048,576 shows as 0.
            composer.emit("Text", context.getString(R.string.dashboard_size, state.totalBytes / 1_048_576L), null, null)
            val update = state.appUpdate
            if (update != null) {
                composer.emit("Button", context.getString(R.string.dashboard_update, update.versionName), null) {
                    // The url is parsed as is and opened with ACTION_VIEW. If no installed app
                    // handles it, startActivity throws ActivityNotFoundException.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(update.url)))
                }
            }
        }
    }
}

/** One archived item in the archive grid. */
object AssetTile {
    @JvmStatic
    fun show(item: Any?, style: Any?, composer: ComposeContext, changed: Int) {
        (composer as UiComposer).emit("AssetTile", item.toString(), null, null)
    }
}

/** The archive: a grid of the archived items, each composed by the grid's item body. */
object ArchiveGrid {
    @JvmStatic
    fun show(model: ArchiveModel, composer: UiComposer) {
        val state = model.state
        // One item body is built for this composition and invoked for every index below.
        val item = CleanupRouteAction(GridConfig.DEFAULT, state, 2.toByte())
        composer.emitGroup("LazyVerticalGrid", null) {
            // The range comes from the state's current list. Before load has run that list is
            // empty, so the grid emits no tiles.
            for (index in (state.value as ArchiveState).assets.indices) {
                composer.startRestartGroup(index)
                item.invoke(ItemScope.INSTANCE, index, composer, 0)
                composer.endRestartGroup()
            }
        }
    }
}
