// Stands in for androidx.activity.result.contract.ActivityResultContract (and the action/extra names of its permission and intent-sender contracts).
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Turns a launch input into an Intent and the returned Intent into a result. The launcher looks at
 * the Intent's action: ACTION_REQUEST_PERMISSIONS asks for the EXTRA_PERMISSIONS array with
 * Activity.requestPermissions, ACTION_INTENT_SENDER_REQUEST starts the IntentSender found under
 * EXTRA_INTENT_SENDER_REQUEST; any other Intent goes to startActivityForResult.
 */
public interface ActivityResultContractType {
    String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";
    String ACTION_INTENT_SENDER_REQUEST = "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST";
    String EXTRA_INTENT_SENDER_REQUEST = "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST";
    String EXTRA_SEND_INTENT_EXCEPTION = "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION";

    Intent createIntent(Context context, Object input);

    Object parseResult(int resultCode, Intent data);

    /**
     * A result known without starting anything (for example every permission already granted), or
     * null when the request must really be made.
     */
    default Object getSynchronousResult(Context context, Object input) {
        return null;
    }
}
