/*
 * Robolectric tests of what the app does at process start: the first-launch analytics event, the
 * trusted clock's resync, the reminder alarms, the widget prompt, skipping a fresh sync point, and
 * image caches on memory trim. Before each test a time server is started and the web-premium
 * address points at a port with no listener. After each test both are undone. Analytics events are
 * read back from the log lines tagged "Analytics".
 */
package photo.organizer.tem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import stubserver.TimeServer;
import unnamed.AppPreferences;
import unnamed.AppComponent;
import unnamed.CacheStore;
import unnamed.EngagementNotifier;
import unnamed.EngagementType;
import unnamed.KeyValueStore;
import unnamed.WidgetPromptController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private TimeServer timeServer;

    @Before
    public void servers() throws Exception {
        timeServer = TimeServer.start();
        // Nothing listens on port 9: the web-premium sync fails at once and keeps the cached status.
        System.setProperty("nixo.webpremium_server", "http://127.0.0.1:9");
    }

    @After
    public void stop() {
        timeServer.stop();
        System.clearProperty("nixo.webpremium_server");
    }

    private static NixoApplication app() {
        return (NixoApplication) RuntimeEnvironment.getApplication();
    }

    private static AppComponent component() {
        return (AppComponent) app().component();
    }

    private static List<String> analytics() {
        return ShadowLog.getLogsForTag("Analytics").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void firstLaunchIsRecordedOnce() {
        // Creating the application has already logged one launch before the test body runs; a
        // second onCreate logs the next one as not first.
        assertEquals(List.of("app_launched {is_first_launch=true}"), analytics());
        assertTrue(KeyValueStore.getBoolean(app().launchStore.store, "app.has_launched_before"));
        app().onCreate();
        assertEquals("app_launched {is_first_launch=false}", analytics().get(1));
    }

    /** Starting an activity starts the process lifecycle, which runs AppStartObserver. */
    private ActivityController<Activity> startProcess() {
        // A started activity moves the process lifecycle to started, which runs the start tasks.
        return Robolectric.buildActivity(Activity.class).setup();
    }

    /**
     * Waits at most 100 × 50 ms, 5 s, while no server time is stored or the synced flag is still
     * set; the resync clears that flag in its finally block.
     */
    private static void waitForClockSync(AppPreferences preferences) throws InterruptedException {
        // Done once the sync point is saved and the syncing flag is cleared after it.
        for (int i = 0; i < 100 && (preferences.readDouble("server_clock.server_time") <= 0 || app().trustedClock.synced); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void processStartSyncsTheClockAndArmsRemindersAndThePrompt() throws Exception {
        AppPreferences preferences = (AppPreferences) component().appPreferencesProvider.get();
        startProcess();
        waitForClockSync(preferences);
        assertNotNull(app().trustedClock.readSyncPoint());
        // The synced time must lie within 5 seconds of the device's clock.
        assertEquals(System.currentTimeMillis() / 1000.0, app().trustedClock.currentServerTime(), 5.0);
        assertFalse(app().trustedClock.synced);

        // Both inactivity reminders are armed and remembered for a reboot.
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        // The long-inactivity reminder's stored time is an epoch millisecond still in the future.
        assertTrue(preferences.readLong(EngagementNotifier.scheduleKey(EngagementType.INACTIVE_LONG)) > System.currentTimeMillis());

        // With no widget ever placed, the prompt shows after its delay and counts the showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WidgetPromptController prompt = (WidgetPromptController) app().widgetPrompt;
        assertNotNull(prompt.promptState.getValue());
        assertEquals(1, preferences.getInt("widget_prompt.shown_count"));
        assertTrue(analytics().contains("widget_prompt_shown {count=1}"));
    }

    @Test
    public void freshSyncPointIsNotFetchedAgain() throws Exception {
        // A sync point saved just before start should make the start resync skip the fetch.
        app().trustedClock.saveSyncPoint(1_000.0);
        startProcess();
        // After 300 ms the stored server time is still 1000, so no new sync point was saved.
        Thread.sleep(300);
        assertEquals(1_000.0, app().trustedClock.readSyncPoint().serverTime, 0.0);
    }

    @Test
    public void memoryTrimClearsImageCachesOnlyAtTheListedLevels() throws Exception {
        CacheStore disk = app().imageService.cacheRef.get();
        File cached = new File(disk.directory, "entry");
        assertTrue(cached.createNewFile());
        app().imageService.memoryCache.put("a", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));

        // Level 20 (TRIM_MEMORY_UI_HIDDEN) leaves both caches alone; the 64 × 64 ARGB_8888 bitmap
        // takes 16384 bytes and the cache reports 16.
        app().onTrimMemory(20);
        assertTrue(cached.exists());
        assertEquals(16, app().imageService.memoryCache.size());

        // Level 15 (TRIM_MEMORY_RUNNING_CRITICAL) deletes the disk entry and empties the memory
        // cache.
        app().onTrimMemory(15);
        assertFalse(cached.exists());
        assertEquals(0, app().imageService.memoryCache.size());
    }
}
