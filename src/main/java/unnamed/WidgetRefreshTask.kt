package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import photo.organizer.tem.NixoApplication

/** Start task (kind 21): refreshes the home-screen widget from the app's data. */
class WidgetRefreshTask(val app: NixoApplication, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The task ends once scheduleUpdate returns.
        app.widgetUpdater.scheduleUpdate()
    }
}
