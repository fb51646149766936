/*
 * Reads the widget snapshot stored as JSON under the "widget_snapshot" preference key. It returns
 * null both when nothing is stored and when the text fails to decode, so callers handle one case
 * for "no snapshot".
 */
package photo.organizer.tem.core.widget;

import android.content.SharedPreferences;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import unnamed.AppPreferences;
import unnamed.Failure;
import unnamed.JsonSettings;
import unnamed.WidgetSnapshotSource;
import unnamed.WidgetSnapshotStoreCompanion;

public final class WidgetSnapshotStore implements WidgetSnapshotSource {
    public static final WidgetSnapshotStoreCompanion Companion = new WidgetSnapshotStoreCompanion();

    public final AppPreferences prefs;
    public final Json json;

    public WidgetSnapshotStore(AppPreferences prefs) {
        this.prefs = prefs;
        this.json = JsonKt.Json(Json.Default, new JsonSettings((byte) 16));
    }

    /**
     * Decodes afresh on every call with no caching, so each result reflects the current preference
     * value.
     */
    public final WidgetSnapshot load() {
        SharedPreferences preferences = this.prefs.preferences;
        String jsonText = preferences.getString("widget_snapshot", null);
        if (jsonText == null) return null;

        Object result;
        try {
            result = this.json.decodeFromString(WidgetSnapshot.Companion.serializer(), jsonText);
        } catch (Throwable e) {
            result = new Failure(e);
        }

        // Stored data that cannot be decoded is treated as missing
        return result instanceof Failure ? null : (WidgetSnapshot) result;
    }
}
