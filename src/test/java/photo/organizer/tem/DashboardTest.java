/*
 * Robolectric tests for the dashboard: library figures and Refresh, the update banner with its
 * 12-hour cache, and what a single feed check returns. Before each test the app is marked
 * onboarded, the media library is registered and a feed server is started. After each test the
 * feed server is stopped and the update-server property is cleared. The app and its preferences
 * are read from the component when the test object is built.
 */
package photo.organizer.tem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.UpdateFeedServer;
import unnamed.AppComponent;
import unnamed.AppPreferences;
import unnamed.AppUpdateInfo;
import unnamed.HttpClient;
import unnamed.MediaTaskCoroutine;
import unnamed.UpdateChecker;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private final NixoApplication app = (NixoApplication) RuntimeEnvironment.getApplication();
    private final AppPreferences preferences = (AppPreferences) ((AppComponent) app.component()).appPreferencesProvider.get();
    private UpdateFeedServer feed;

    @Before
    public void servers() throws Exception {
        Screen.onboarded();
        MediaLibrary.register();
        feed = UpdateFeedServer.start();
    }

    @After
    public void stop() {
        feed.stop();
        // Cleared so a value left here is not read by a later test.
        System.clearProperty("nixo.update_server");
    }

    /**
     * A feed answer whose apkUrl key is left out when null, e.g. document(12, null) gives
     * {"versionCode": 12, "versionName": "2.0"}.
     */
    private static String document(int versionCode, String apkUrl) {
        return "{\"versionCode\": " + versionCode + ", \"versionName\": \"2.0\"" + (apkUrl == null ? "" : ", \"apkUrl\": \"" + apkUrl + "\"") + "}";
    }

    @Test
    public void dashboardShowsTheLibraryFiguresAndRefreshReadsThemAgain() {
        // Sizes of 1, 2 and 3 MiB make 6 MB for two photos and one video; removing the 2 MiB PNG
        // leaves 4 MB and one photo.
        MediaLibrary.addPhoto("IMG_1.jpg", 1_048_576L, 1L, "image/jpeg");
        String second = MediaLibrary.addPhoto("IMG_2.jpg", 2 * 1_048_576L, 2L, "image/png");
        MediaLibrary.addPhoto("CLIP.mp4", 3 * 1_048_576L, 3L, "video/mp4");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The printed screen tree is the failure message, so a mismatch shows what was rendered.
        assertNotNull(Screen.of(activity).printTree(), Screen.node(activity, "3 items: 2 photos, 1 videos"));
        assertNotNull(Screen.node(activity, "6 MB in all"));
        assertEquals(3L, preferences.readLong("media_index.count"));

        // Deleted through the content resolver, so only a reread on Refresh can show the new
        // figures.
        app.getContentResolver().delete(Uri.parse(second), null, null);
        Screen.click(activity, "Refresh");
        assertNotNull(Screen.node(activity, "2 items: 1 photos, 1 videos"));
        assertNotNull(Screen.node(activity, "4 MB in all"));
    }

    @Test
    public void aNewerVersionIsShownOpenedAndCachedForTwelveHours() {
        feed.document = document(12, "https://downloads.test/app.apk");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.click(activity, "Update available: 2.0");
        // Clicking the banner opens the apk link with ACTION_VIEW.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://downloads.test/app.apk"), opened.getData());

        // Within 12 hours the stored result is shown without asking the feed again.
        Screen.click(activity, "Refresh");
        // One feed request after the refresh shows the stored result was used.
        Screen.sleep();
        assertNotNull(Screen.node(activity, "Update available: 2.0"));
        assertEquals(1, feed.requests.get());

        // Past 12 hours the feed is asked again, and its answer replaces the stored one.
        feed.document = document(11, null);
        // Puts the last check 12 hours and 1 ms in the past, just outside the cache window, so the
        // feed is asked again.
        preferences.putLong("app_update.last_check_ms", System.currentTimeMillis() - 12 * 3_600_000L - 1);
        Screen.click(activity, "Refresh");
        // Version 11 is no update, so the banner goes and the stored version name is removed.
        assertEquals(true, Screen.gone(activity, "Update available: 2.0"));
        assertEquals(2, feed.requests.get());
        assertNull(preferences.preferences.getString("app_update.version_name", null));
    }

    /** One feed check (the Dashboard's background task) against the feed serving this document; null serves 404. */
    private AppUpdateInfo check(String document) throws Exception {
        // Runs the background check (MediaTaskCoroutine kind 12) directly under runBlocking and
        // returns its AppUpdateInfo, or null when there is no update.
        feed.document = document;
        UpdateChecker checker = new UpdateChecker((HttpClient) ((AppComponent) app.component()).httpClientProvider.get(), preferences);
        return (AppUpdateInfo) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new MediaTaskCoroutine(checker, null, (byte) 12));
    }

    @Test
    public void feedAnswersAboveTheAppsVersionAreUpdatesAndAnythingElseIsNone() throws Exception {
        // Version 12 counts as an update and version 11 does not, so these cases hold while the
        // app's version code is 11.
        assertEquals(new AppUpdateInfo("2.0", "https://downloads.test/app.apk"), check(document(12, "https://downloads.test/app.apk")));
        assertEquals("2.0", preferences.preferences.getString("app_update.version_name", null));
        // Without apkUrl the update points at the download page.
        assertEquals(new AppUpdateInfo("2.0", "https://updates.example/photocleaner/android/"), check(document(12, null)));
        assertNull(check(document(11, "https://downloads.test/app.apk")));
        assertNull(preferences.preferences.getString("app_update.url", null));
        // A null document makes the feed answer 404, and the check returns null.
        assertNull(check(null));
        // With the feed stopped the request cannot connect, and the check returns null as well.
        feed.stop();
        assertNull(check(document(12, "https://downloads.test/app.apk")));
    }
}
