// Stand-in for androidx.compose.ui.platform.ClipEntry (Android): the ClipData handed to the system clipboard.
package unnamed

import android.content.ClipData

class ClipEntry(@JvmField val clipData: ClipData)
