// Stand-in for androidx.datastore.core.State (renamed): what the in-memory cache of a DataStore holds.
package unnamed

sealed class StoreState
