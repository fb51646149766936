// Stand-in for androidx.datastore.core.Data (renamed): the store's data has been read.
package unnamed

class DataState(@JvmField val value: Any?) : StoreState()
