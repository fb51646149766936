// Stand-in for androidx.compose.ui.platform.AndroidClipboard (renamed): the Compose clipboard over the system ClipboardManager.
package unnamed

import android.content.ClipboardManager
import android.content.Context

class PlatformClipboard(@JvmField val owner: Manager) {
    constructor(context: Context) : this(Manager(context))

    // AndroidClipboardManager: holds the system clipboard service.
    class Manager(context: Context) {
        private val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        fun nativeClipboard(): ClipboardManager = clipboardManager
    }
}
