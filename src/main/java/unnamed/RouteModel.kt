package unnamed

import androidx.lifecycle.ViewModel

/** The cleanup screens' model: the freed total, read from the cleanup stats. */
class RouteModel(private val stats: CleanupStats) : ViewModel(), StateHolder {
    @JvmField val freedBytes = MutableValueState(stats.freedBytes())

    /** Reads the total again (RouteAction kind 4). */
    fun refresh() {
        freedBytes.setValue(stats.freedBytes())
    }
}
