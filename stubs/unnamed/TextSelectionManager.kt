// Stand-in for androidx.compose.foundation.text.selection.TextFieldSelectionManager (renamed): a text field's value, handles and clipboard.
package unnamed

class TextSelectionManager(initialValue: TextFieldValue) {
    var value: TextFieldValue = initialValue

    // The field's callback; unless the field sets its own, a new value becomes the shown one.
    var onValueChange: ValueChangeListener = ValueChangeListener { value = it }

    // Null until the field is attached to a window's clipboard.
    var clipboard: PlatformClipboard? = null

    private var shownHandles: HandleState = HandleState.None

    val handleState: HandleState get() = shownHandles

    fun setHandleState(state: HandleState) {
        shownHandles = state
    }

    companion object {
        fun createValue(text: String, selection: SelectionRange): TextFieldValue = TextFieldValue(text, selection)
    }

    // CoreTextField's writeable collector (ScopedFlowTask's kind 1) reads the value as current() and the offset
    // mapping as options; no visual transformation here, so the mapping is the identity.
    fun current(): TextFieldValue = value

    @JvmField var options: androidx.compose.ui.text.input.OffsetMapping = androidx.compose.ui.text.input.OffsetMapping.Identity
}
