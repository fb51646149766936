/*
 * Reads and writes typed values in one private SharedPreferences file, behind PreferenceStore.
 * Every write goes through its own editor and apply(), and missing keys read as false, 0 or 0.0.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences wrapper over one SharedPreferences file. Doubles are kept as their raw
 * long bits, since SharedPreferences has no double type.
 */
public final class AppPreferences implements PreferenceStore {
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        this.preferences = context.getSharedPreferences("nixo_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public boolean readBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /** A missing key reads 0. */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    @Override
    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public long readLong(String key) {
        return preferences.getLong(key, 0L);
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    @Override
    public void putDouble(String key, double value) {
        // Raw bits round-trip exactly: 1.5 is stored as the long 0x3FF8000000000000 and reads back
        // as 1.5.
        preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    @Override
    public double readDouble(String key) {
        // A key that holds a non-long value, such as one written by putInt, makes getLong throw
        // ClassCastException.
        return preferences.contains(key) ? Double.longBitsToDouble(preferences.getLong(key, 0L)) : 0.0;
    }
}
