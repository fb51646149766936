// Stand-in for androidx.datastore.core.ReadException (renamed): the last read failed with error.
package unnamed

class ReadErrorState(@JvmField val error: Throwable) : StoreState()
