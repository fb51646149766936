// Stand-in for androidx.datastore.core.UnInitialized (renamed): nothing has been read yet.
package unnamed

object UnreadState : StoreState()
