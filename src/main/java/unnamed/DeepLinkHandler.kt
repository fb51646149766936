package unnamed

import android.net.Uri
import photo.organizer.tem.navigation.Route

/** Opens the destination a photocleaner:// link names; the launcher and notifications send no link. */
class DeepLinkHandler(private val navigator: NavigatorState) {
    fun handle(uri: Uri?) {
        // A null URI or any other scheme is ignored.
        if (uri?.scheme != "photocleaner") return
        // Pops until Dashboard is current or nothing is left to pop; any other host does nothing.
        when (uri.host) {
            // The widget's tap: the swipe review, which the dashboard (the start destination) holds.
            "review" -> while (navigator.current() != Route.Dashboard && navigator.popBackStack()) Unit
        }
    }
}
