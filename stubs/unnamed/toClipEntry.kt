// Stand-in for androidx.compose.foundation.text.toClipEntry (renamed, Android): an AnnotatedString as a plain-text clip.
package unnamed

import android.content.ClipData

fun AnnotatedText.toClipEntry(): ClipEntry = ClipEntry(ClipData.newPlainText("plain text", value))
