/*
 * Robolectric tests of the cleanup-progress home-screen widget. Widgets are bound to the provider
 * in the AppWidgetManager shadow with ids 1, 2 and so on. Broadcasts are sent explicitly to the
 * provider and the main looper is idled, so the widgets render before their text is read from the
 * shadow's views. The snapshot store and the updater come from the app's component, and snapshots
 * are written as JSON under "widget_snapshot". Tests cover rendering, the tap intent,
 * pushWidgetUpdate, the snapshot counted from review decisions and the library, and the
 * pin-confirmation broadcast.
 */
package photo.organizer.tem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import photo.organizer.tem.core.reviewprogress.ReviewProgress;
import photo.organizer.tem.core.reviewprogress.ReviewProgressStore;
import photo.organizer.tem.core.widget.WidgetSnapshot;
import photo.organizer.tem.core.widget.WidgetSnapshotStore;
import photo.organizer.tem.feature.widget.CleanupProgressWidgetProvider;
import unnamed.AppComponent;
import unnamed.AppPreferences;
import unnamed.ReviewDecisionEnum;
import unnamed.WidgetPromptController;
import unnamed.WidgetRenderer;
import unnamed.WidgetUpdater;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final NixoApplication app = (NixoApplication) RuntimeEnvironment.getApplication();
    private final AppComponent component = (AppComponent) app.component();
    private final WidgetSnapshotStore store = (WidgetSnapshotStore) component.widgetStoreProvider.get();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    private final ComponentName provider = new ComponentName(app, CleanupProgressWidgetProvider.class);

    /**
     * Ids handed out so far; JUnit makes a new instance for each test, so ids start at 1 in every
     * test.
     */
    private int placed;

    private int placeWidget() {
        int id = ++placed;
        shadowOf(manager).bindAppWidgetId(id, provider);
        return id;
    }

    private void send(Intent intent) {
        // Setting the component makes the broadcast explicit, so it reaches the widget provider.
        app.sendBroadcast(intent.setComponent(provider));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void update(int... ids) {
        send(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }

    private String text(int widgetId, int viewId) {
        TextView view = shadowOf(manager).getViewFor(widgetId).findViewById(viewId);
        // null when the rendered layout has no such view.
        return view == null ? null : view.getText().toString();
    }

    private void save(WidgetSnapshot snapshot) {
        store.prefs.putString("widget_snapshot", store.json.encodeToString(WidgetSnapshot.serializer(), snapshot));
    }

    @Test
    public void updateRendersEachPlacedWidgetFromTheStoredSnapshot() {
        int id = placeWidget();
        update(id);
        // With no stored snapshot the widget only asks the user to open the app.
        assertEquals("Open the app to start sorting", text(id, R.id.widget_open_app));

        // Seconds, one day ahead, so the 3-day streak is still live.
        long tomorrow = System.currentTimeMillis() / 1000 + 86_400;
        save(new WidgetSnapshot(37, 1_500_000_000L, 3, tomorrow, 2, 4_000_000L, "en", 0L));
        update(id);
        assertEquals("37%", text(id, R.id.widget_percent));
        assertEquals("3 days streak", text(id, R.id.widget_streak));
        // 1,500,000,000 bytes is shown in decimal units as 1.5 GB.
        assertEquals("1.5 GB", text(id, R.id.widget_freed_value));

        // An expired streak shows 0.
        save(new WidgetSnapshot(37, 0L, 3, 1L, 0, 0L, "en", 0L));
        Bundle wide = new Bundle();
        wide.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250);
        // An options change, here a 250 dp minimum width, also re-renders the widget, so it reads
        // the snapshot saved just above.
        send(new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, wide));
        assertEquals("0 days streak", text(id, R.id.widget_streak));
    }

    @Test
    public void tapOpensTheReviewInMainActivity() throws Exception {
        PendingIntent tap = WidgetRenderer.createReviewPendingIntent(app);
        Intent opened = shadowOf(tap).getSavedIntent();
        assertEquals(new ComponentName(app, MainActivity.class), opened.getComponent());
        // The tap opens MainActivity with the review deep link as its data.
        assertEquals(Uri.parse("photocleaner://review"), opened.getData());
        assertTrue(shadowOf(tap).isActivityIntent());
    }

    @Test
    public void pushSavesAChangedSnapshotAndUpdatesEveryWidget() {
        int first = placeWidget();
        int second = placeWidget();
        WidgetUpdater updater = (WidgetUpdater) component.widgetUpdaterProvider.get();
        updater.pushWidgetUpdate(10, 4L);
        WidgetSnapshot saved = store.load();
        assertEquals(60, saved.sortedPercent);
        // One push redraws every placed widget, not just the first.
        assertEquals("60%", text(first, R.id.widget_percent));
        assertEquals("60%", text(second, R.id.widget_percent));

        // Only updatedAt would differ: nothing is saved again.
        store.prefs.putString("widget_snapshot", store.json.encodeToString(WidgetSnapshot.serializer(),
                new WidgetSnapshot(saved.sortedPercent, saved.savedBytes, saved.cleanupDaysCount, saved.streakExpiresAt,
                        saved.pendingDeleteCount, saved.pendingDeleteBytes, saved.language, 5L)));
        // The pushed snapshot would differ from the stored one only in updatedAt, so the stored 5
        // stays.
        updater.pushWidgetUpdate(10, 4L);
        assertEquals(5L, store.load().updatedAt);
    }

    @Test
    public void snapshotCountsTheSortedShareAndThePendingDeletesOfTheLibrary() throws Exception {
        MediaLibrary.register();
        String[] photos = new String[5];
        for (int i = 0; i < photos.length; i++) photos[i] = MediaLibrary.addPhoto("IMG_" + i + ".jpg", 1_000_000L, 1_000L * i, "image/jpeg");
        // The last photo marked Delete is already gone from the library: it is not pending.
        String gone = MediaLibrary.addPhoto("IMG_gone.jpg", 1_000_000L, 9L, "image/jpeg");
        // Deleting the row removes it from the library before the decisions are recorded.
        app.getContentResolver().delete(android.net.Uri.parse(gone), null, null);
        Map<String, ReviewDecisionEnum> decisions = Map.of(photos[0], ReviewDecisionEnum.KEEP, photos[1], ReviewDecisionEnum.DELETE,
                photos[2], ReviewDecisionEnum.DELETE, photos[3], ReviewDecisionEnum.DELETE, gone, ReviewDecisionEnum.DELETE);
        ((ReviewProgressStore) component.reviewProgressProvider.get()).updateProgress(old -> new ReviewProgress(decisions, null, null, null));
        int id = placeWidget();
        WidgetUpdater updater = (WidgetUpdater) component.widgetUpdaterProvider.get();
        // scheduleUpdate suspends; runBlocking runs it to completion before the store is read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> updater.scheduleUpdate(continuation));
        WidgetSnapshot saved = store.load();
        // The gone photo is not counted: 4 of the 5 remaining photos have a decision, so 80%.
        // Three of them are deletes at 1,000,000 bytes each, so 3,000,000 bytes are pending.
        assertEquals(80, saved.sortedPercent);
        assertEquals(3, saved.pendingDeleteCount);
        assertEquals(3_000_000L, saved.pendingDeleteBytes);
        assertEquals("80%", text(id, R.id.widget_percent));
    }

    @Test
    public void pinConfirmationLogsAndHidesThePromptOnceAWidgetIsThere() {
        WidgetPromptController prompt = (WidgetPromptController) app.widgetPrompt;
        AppPreferences preferences = (AppPreferences) component.appPreferencesProvider.get();
        send(new Intent("photo.organizer.tem.widget.PIN_CONFIRMED"));
        // Analytics events are logged under the tag "Analytics" as "name {params}".
        List<String> events = ShadowLog.getLogsForTag("Analytics").stream().map(item -> item.msg).collect(Collectors.toList());
        assertTrue(events.contains("widget_tutorial_completed {tab=home_screen}"));
        // With no widget placed yet, no detection time is stored.
        assertNull(prompt.repository.preferences.instant("widget_prompt.widget_detected_at"));

        placeWidget();
        send(new Intent("photo.organizer.tem.widget.PIN_CONFIRMED"));
        assertNotNull(prompt.repository.preferences.instant("widget_prompt.widget_detected_at"));
        // The detection time is kept as a double, readable straight from the preferences.
        assertTrue(preferences.readDouble("widget_prompt.widget_detected_at") > 0);
    }
}
