// Stand-in for androidx.datastore.core.Final (renamed): the store's scope ended with error; no further reads or writes.
package unnamed

class ClosedState(@JvmField val error: Throwable) : StoreState()
