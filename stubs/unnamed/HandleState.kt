// Stand-in for androidx.compose.foundation.text.HandleState (renamed): which selection handles a text field shows.
package unnamed

/**
 * Compose's HandleState also has Cursor, for a field that shows a cursor handle without a
 * selection.
 */
enum class HandleState {
    // No handles, as after a copy that cancels the selection.
    None,
    // Both handles around a selection.
    Selection,
}
