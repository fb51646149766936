package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import java.util.UUID;

/** The device's user id for the web-premium functions: made once, then kept across launches. */
public final class DeviceInfo {
    /** The device as Media3's logs name it (Util.DEVICE_DEBUG_INFO): device, model, maker, SDK level. */
    public static final String DEBUG_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    public final SharedPreferences preferences;

    public DeviceInfo(Context context) {
        this.preferences = context.getSharedPreferences("nixo_device", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two first calls cannot each make and store a different id. apply()
     * updates the in-memory value at once.
     */
    public synchronized String getToken() {
        String id = preferences.getString("device.user_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("device.user_id", id).apply();
        }
        return id;
    }
}
