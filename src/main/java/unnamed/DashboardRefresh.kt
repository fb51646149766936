/*
 * Computes a scroll offset that centers one list item, and refreshes the dashboard statistics and
 * cached app-update info held in the model's state. refresh writes counts and sizes into state
 * through a compare-and-set loop and records them to the stats sink. It then gets update info from
 * preferences or a background check, and stores that with a second compare-and-set loop.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DashboardRefresh {
    // Scrolls the list so that the item with the given index ends up centered in the viewport.
    suspend fun centerItem(listState: ListState, index: Int) {
        val layoutInfo = listState.layoutInfo()
        val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
        val size = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
        // With a 1000 px viewport and a visible 200 px item, the offset is -(500 - 100) = -400; if
        // the item is not visible, its size is unknown and 60 is used, giving -440.
        val scrollOffset = if (item != null) {
            -(size / 2 - item.size / 2)
        } else {
            -(size / 2 - 60)
        }
        listState.scrollToItem(index, scrollOffset)
    }

    suspend fun refresh(model: RouteModel) {
        val source = model.statsSource
        val itemCount = source.count()
        val totalSize = source.totalSize(source.itemIds())

        val state = model.state
        // Compare-and-set retry loop: a concurrent update makes compareAndSet fail, and the copy is rebuilt
        // from the fresh value.
        while (true) {
            val current = state.value
            val index = model.mediaIndex
            // The count comes from the media index, not from source.count(), and totalBytes and
            // totalSize get the same value.
            val updated = current.copy(
                count = index.items().size,
                photoCount = index.photoCount(),
                videoCount = index.videoCount(),
                totalBytes = totalSize,
                totalSize = totalSize,
            )
            if (state.compareAndSet(current, updated)) {
                break
            }
        }

        model.statsSink.record(itemCount, totalSize)

        // проверка наличия обновлений (не чаще раунда в 12 часов)
        val checker = model.updateChecker
        val prefs = checker.prefs
        val now = System.currentTimeMillis()
        // Within 43,200,000 ms of the last check, cached info is returned only when both a version
        // name and a url are stored; otherwise the result is null.
        val appUpdate = if (now - prefs.readLong("app_update.last_check_ms") < 43200000L) {
            val sharedPreferences = prefs.sharedPreferences
            val versionName = sharedPreferences.getString("app_update.version_name", null)
            if (versionName != null) {
                val url = sharedPreferences.getString("app_update.url", null)
                if (url != null) AppUpdateInfo(versionName, url) else null
            } else {
                null
            }
        } else {
            // The timestamp is saved before the check runs, so a check that fails still blocks the
            // next one until the window passes.
            val editor = prefs.sharedPreferences.edit()
            editor.putLong("app_update.last_check_ms", now)
            editor.apply()
            withContext(Dispatchers.IO, MediaTaskCoroutine(checker, null, 12.toByte()) as suspend CoroutineScope.() -> AppUpdateInfo?)
        } as AppUpdateInfo?

        while (true) {
            val current = state.value
            if (state.compareAndSet(current, current.copy(appUpdate = appUpdate))) {
                break
            }
        }
    }
}
