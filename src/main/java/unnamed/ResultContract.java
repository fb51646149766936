/*
 * Builds the launch Intent and reads the reply by kind alone: kind 0 asks for several permissions
 * and any other kind starts a system IntentSender. createIntent and parseResult must share the
 * same kind, since each casts or reads by it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * MainActivity's two result contracts: kind 0 asks for several permissions (the result maps each to
 * granted), kind 2 starts a system dialog's IntentSender (the result is whether it was confirmed).
 */
public final class ResultContract implements ActivityResultContractType {
    public final byte kind;

    public ResultContract(byte kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 0) {
            return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, (String[]) input);
        }
        return new Intent(ACTION_INTENT_SENDER_REQUEST).putExtra(EXTRA_INTENT_SENDER_REQUEST, (IntentSender) input);
    }

    @Override
    public Object parseResult(int resultCode, Intent data) {
        if (kind != 0) {
            return resultCode == Activity.RESULT_OK;
        }
        Map<String, Boolean> granted = new LinkedHashMap<>();
        // A cancelled request or one with no reply data gives an empty map, so each asked
        // permission reads as not granted.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return granted;
        }
        String[] permissions = data.getStringArrayExtra(EXTRA_PERMISSIONS);
        int[] results = data.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
        if (permissions != null && results != null) {
            // Names and grant codes pair by index and the loop stops at the shorter array, so
            // three names with two codes map only the first two.
            for (int i = 0; i < permissions.length && i < results.length; i++) {
                granted.put(permissions[i], results[i] == PackageManager.PERMISSION_GRANTED);
            }
        }
        return granted;
    }
}
