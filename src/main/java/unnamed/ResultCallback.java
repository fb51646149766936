package unnamed;

import java.util.Map;
import photo.organizer.tem.MainActivity;

/** Hands a launcher's result back to the result bridge: kind 0 permissions, kind 1 a system dialog. */
public final class ResultCallback implements ActivityResultCallbackType {
    public final MainActivity activity;
    public final byte kind;

    public ResultCallback(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(Object result) {
        // Every kind but 0 is read as a dialog result, a Boolean. The cast fails if the launcher
        // delivers another type.
        if (kind == 0) {
            activity.resultBridge.onPermissionsResult((Map<String, Boolean>) result);
        } else {
            activity.resultBridge.onIntentSenderResult((Boolean) result);
        }
    }
}
