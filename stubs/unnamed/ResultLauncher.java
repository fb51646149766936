// Stands in for androidx.activity.result.ActivityResultLauncher as registered by ComponentActivity's ActivityResultRegistry.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

/** Starts its contract's request under a fixed request code; BaseActivity routes the answer back. */
public final class ResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final ActivityResultContractType contract;
    public final ActivityResultCallbackType callback;

    public ResultLauncher(Activity activity, int requestCode, ActivityResultContractType contract, ActivityResultCallbackType callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(Object input) {
        Object known = contract.getSynchronousResult(activity, input);
        if (known != null) {
            // Posted, as the library does, so the callback never runs inside launch().
            new Handler(Looper.getMainLooper()).post(() -> callback.onActivityResult(known));
            return;
        }
        Intent intent = contract.createIntent(activity, input);
        String action = intent.getAction();
        if (ActivityResultContractType.ACTION_REQUEST_PERMISSIONS.equals(action)) {
            String[] permissions = intent.getStringArrayExtra(ActivityResultContractType.EXTRA_PERMISSIONS);
            activity.requestPermissions(permissions == null ? new String[0] : permissions, requestCode);
        } else if (ActivityResultContractType.ACTION_INTENT_SENDER_REQUEST.equals(action)) {
            IntentSender sender = (IntentSender) intent.getParcelableExtra(ActivityResultContractType.EXTRA_INTENT_SENDER_REQUEST);
            try {
                // No fill-in intent or flags here; the library takes them from the request.
                activity.startIntentSenderForResult(sender, requestCode, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                // A dead sender is reported to the callback as a cancelled result carrying the exception.
                Intent failure = new Intent().setAction(ActivityResultContractType.ACTION_INTENT_SENDER_REQUEST)
                        .putExtra(ActivityResultContractType.EXTRA_SEND_INTENT_EXCEPTION, e);
                new Handler(Looper.getMainLooper()).post(() -> deliver(Activity.RESULT_CANCELED, failure));
            }
        } else {
            // Options stay null here; the library passes the intent's options extra.
            activity.startActivityForResult(intent, requestCode, null);
        }
    }

    /** Parses the returned Intent with the contract and hands the result to the callback. */
    public void deliver(int resultCode, Intent data) {
        callback.onActivityResult(contract.parseResult(resultCode, data));
    }
}
