package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The Dashboard's figures: the library's items, photos, videos and bytes, and a newer app version. */
data class DashboardState(
    val count: Int = 0,
    val photoCount: Int = 0,
    val videoCount: Int = 0,
    val totalBytes: Long = 0L,
    val totalSize: Long = 0L,
    val appUpdate: AppUpdateInfo? = null,
)

/**
 * The cleanup screens' model: the freed total, read from the cleanup stats, and the Dashboard's
 * figures and update check (DashboardRefresh.refresh's model), under the names that check uses.
 */
class RouteModel(
    private val stats: CleanupStats,
    mediaStore: MediaStoreQuery,
    @JvmField val statsSink: IndexState,
    @JvmField val updateChecker: UpdateChecker,
) : ViewModel(), StateHolder {
    /**
     * Seeded from the stats at construction; the init block's refresh sets it again straight away.
     */
    @JvmField val freedBytes = MutableValueState(stats.freedBytes())
    /**
     * statsSource and mediaIndex are the same MediaStoreQuery, under the two names
     * DashboardRefresh reads.
     */
    @JvmField val statsSource = mediaStore
    @JvmField val mediaIndex = mediaStore
    /**
     * All zeros and no update until DashboardRefresh first fills it.
     */
    @JvmField val state = MutableStateFlow(DashboardState())

    /**
     * Loads the figures once on creation, so the Dashboard needs no call of its own to fill them.
     */
    init {
        refresh()
    }

    /** Reads the totals again (RouteAction kind 4, and when the Dashboard first shows). */
    fun refresh() {
        freedBytes.setValue(stats.freedBytes())
        // The freed total is set at once; the Dashboard reload runs in viewModelScope and is
        // cancelled with the model.
        viewModelScope.launch { DashboardRefresh().refresh(this@RouteModel) }
    }
}
