// Stand-in for the renamed DataStore State variant that an update must never meet (the update path reports it as a DataStore bug).
package unnamed

object InvalidState : StoreState()
