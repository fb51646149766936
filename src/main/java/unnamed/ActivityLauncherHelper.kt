package unnamed

import android.content.Context
import android.content.IntentSender
import kotlinx.coroutines.CompletableDeferred
import photo.organizer.tem.MainActivity

/**
 * Asks for permissions and starts system dialogs through the activity on screen, suspending the
 * caller until MainActivity's launchers hand the result back.
 */
class ActivityLauncherHelper(@JvmField val context: Context, @JvmField val activityHolder: CurrentActivityHolder) {
    /**
     * While null, both requests return at once: nothing granted, nothing confirmed.
     */
    @JvmField
    var activity: MainActivity? = null

    private var pendingPermissions: CompletableDeferred<Map<String, Boolean>>? = null
    private var pendingIntentSender: CompletableDeferred<Boolean>? = null

    /** Each permission mapped to whether it is granted; with no activity on screen, nothing is granted. */
    suspend fun requestPermissions(permissions: Array<String>): Map<String, Boolean> {
        val launcher = activity?.firstLauncher ?: return permissions.associateWith { false }
        // Android answers a request made while another dialog is open with an empty (cancelled)
        // result; it is given here, so the open dialog's answer still reaches its own caller.
        if (pendingPermissions != null) return emptyMap()
        val result = CompletableDeferred<Map<String, Boolean>>()
        pendingPermissions = result
        launcher.launch(permissions)
        // Suspends until onPermissionsResult completes this deferred.
        return result.await()
    }

    /** Whether the user confirmed the system dialog. */
    suspend fun requestIntentSender(sender: IntentSender): Boolean {
        val launcher = activity?.secondLauncher ?: return false
        val result = CompletableDeferred<Boolean>()
        pendingIntentSender = result
        launcher.launch(sender)
        // Suspends until onIntentSenderResult completes this deferred.
        return result.await()
    }

    fun onPermissionsResult(result: Map<String, Boolean>) {
        // Completing and then clearing lets the next request start. A result with no pending
        // request is dropped.
        pendingPermissions?.complete(result)
        pendingPermissions = null
    }

    fun onIntentSenderResult(confirmed: Boolean) {
        // Clearing after completion lets a later request install a fresh deferred.
        pendingIntentSender?.complete(confirmed)
        pendingIntentSender = null
    }
}
