package unnamed

import android.content.Context
import photo.organizer.tem.R

private fun ComposeContext.context(): Context = (this as UiComposer).host.context

/** The cleanup summary: megabytes freed now and in all, and Done. */
object CleanupSummary {
    @JvmStatic
    fun show(sessionMB: Int?, totalMB: Int?, onDone: ProvidedValueFactory, composer: ComposeContext, changed: Int) {
        val context = composer.context()
        val ui = composer as UiComposer
        ui.emitGroup("Column", null) {
            ui.emit("Text", context.getString(R.string.cleanup_summary_session, sessionMB ?: 0), null, null)
            ui.emit("Text", context.getString(R.string.cleanup_summary_total, totalMB ?: 0), null, null)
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
        val item = CleanupRouteAction(GridConfig.DEFAULT, state, 2.toByte())
        composer.emitGroup("LazyVerticalGrid", null) {
            for (index in (state.value as ArchiveState).assets.indices) {
                composer.startRestartGroup(index)
                item.invoke(ItemScope.INSTANCE, index, composer, 0)
                composer.endRestartGroup()
            }
        }
    }
}
