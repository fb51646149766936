/*
 * Robolectric tests of how the widget snapshot store reads the JSON it keeps under
 * "widget_snapshot" in the app preferences. Tests write the raw string straight into the store's
 * preferences, encoding it with the store's own json instance, and then check load(). They cover
 * round trips, defaults left out of the JSON, missing, malformed and incomplete values, and
 * equality with updatedAt stripped.
 */
package photo.organizer.tem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import photo.organizer.tem.core.widget.WidgetSnapshot;
import photo.organizer.tem.core.widget.WidgetSnapshotStore;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class WidgetSnapshotStoreTest {
    private final WidgetSnapshotStore store = new WidgetSnapshotStore(new AppPreferences(RuntimeEnvironment.getApplication()));

    private void save(String json) {
        store.prefs.putString("widget_snapshot", json);
    }

    @Test
    public void snapshotRoundTripsThroughItsJson() {
        WidgetSnapshot full = new WidgetSnapshot(42, 1_500_000L, 3, 1_700_000_000L, 7, 9_000L, "ru", 1_700_000_500L);
        // Encoding with store.json keeps the same settings the store decodes with.
        save(store.json.encodeToString(WidgetSnapshot.Companion.serializer(), full));
        assertEquals(full, store.load());

        // Optional fields at their defaults are left out of the JSON and read back as defaults.
        WidgetSnapshot bare = new WidgetSnapshot(5, 10L, 0, null, 0, 0L, null, 0L);
        String json = store.json.encodeToString(WidgetSnapshot.Companion.serializer(), bare);
        assertFalse(json.contains("language") || json.contains("updatedAt") || json.contains("streakExpiresAt"));
        save(json);
        assertEquals(bare, store.load());
    }

    @Test
    public void missingOrBadStoredValuesReadAsNoSnapshot() {
        // Nothing stored yet gives null, not a zeroed snapshot.
        assertNull(store.load());
        save("not json");
        assertNull(store.load());
        // pendingDeleteBytes is required
        save("{\"sortedPercent\":1,\"savedBytes\":2,\"cleanupDaysCount\":3,\"pendingDeleteCount\":4}");
        assertNull(store.load());
        // The unknown "extra" key is ignored, and the absent optional fields read as null
        // streakExpiresAt, null language and updatedAt 0.
        save("{\"sortedPercent\":1,\"savedBytes\":2,\"cleanupDaysCount\":3,\"pendingDeleteCount\":4,\"pendingDeleteBytes\":5,\"extra\":true}");
        assertEquals(new WidgetSnapshot(1, 2L, 3, null, 4, 5L, null, 0L), store.load());
    }

    @Test
    public void snapshotsDifferingOnlyInUpdateTimeCompareEqualWithoutIt() {
        WidgetSnapshot a = new WidgetSnapshot(1, 2L, 3, null, 4, 5L, "en", 100L);
        WidgetSnapshot b = new WidgetSnapshot(1, 2L, 3, null, 4, 5L, "en", 200L);
        assertFalse(a.equals(b));
        assertEquals(WidgetSnapshot.withoutUpdatedAt(a), WidgetSnapshot.withoutUpdatedAt(b));
        // Equal hash codes as well, so stripped snapshots also match as map keys or set members.
        assertEquals(WidgetSnapshot.withoutUpdatedAt(a).hashCode(), WidgetSnapshot.withoutUpdatedAt(b).hashCode());
    }
}
