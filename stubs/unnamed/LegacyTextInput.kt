// Stand-ins for the legacy text field's input-session pieces (renamed; ScopedFlowTask's kind 1 is CoreTextField's
// collector that keeps a session open while the field is writeable and focused): the text input service, the
// field state and startInputSession/endInputSession. NodeSpec is the selection manager.
package unnamed

import androidx.compose.ui.text.input.ImeOptions

typealias NodeSpec = TextSelectionManager

/** TextInputService: the field whose session is open, with the value and IME options it started from. */
class NodeHost {
    @JvmField var field: ScopedNode? = null
    @JvmField var value: Any? = null
    @JvmField var options: ImeOptions? = null
}

/** LegacyTextFieldState: whether the field has focus, and the service its open session is on. */
class ScopedNode {
    @JvmField var hasFocus = false
    @JvmField var inputSession: NodeHost? = null

    fun isAttached() = hasFocus
}

object NodeOps {
    /** Opens the field's session; the offset mapping would only place the IME's cursor rectangle, which no window shows. */
    fun attach(host: NodeHost, field: ScopedNode, value: Any?, options: ImeOptions, @Suppress("UNUSED_PARAMETER") mapping: Any?) {
        // A field this replaces keeps its inputSession; Compose closes the earlier session
        // instead.
        host.field = field
        host.value = value
        host.options = options
        field.inputSession = host
    }

    fun detach(field: ScopedNode) {
        val host = field.inputSession
        if (host != null && host.field === field) host.field = null
        field.inputSession = null
    }
}
