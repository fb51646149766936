// Stand-in for androidx.datastore.core.Data (renamed): the store's data has been read.
package unnamed

// version counts the store's writes, so a reader can tell newer data from what it already saw.
class DataState(@JvmField val value: Any?, @JvmField val version: Int) : StoreState()
