package photo.organizer.tem;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import stubserver.TimeServer;
import stubserver.UpdateFeedServer;
import stubserver.WebPremiumServer;
import unnamed.AppPreferences;
import unnamed.AppComponent;
import unnamed.ComposeHostView;

/**
 * The start: Robolectric, as the Android host, creates NixoApplication from the manifest and
 * starts MainActivity as the launcher would; this prints what the app logged and what the screen
 * holds. Run with: mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 * (add -Dnixo.photos=<folder> to fill the photo library with that folder's images)
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        // Started before the activity so the clock's first sync has a server to reach.
        TimeServer timeServer = TimeServer.start();
        // The web-premium stand-in answers unpaid: the start registers no code.
        WebPremiumServer webPremium = WebPremiumServer.start();
        // The update feed stand-in serves no document: no update is offered.
        UpdateFeedServer updateFeed = UpdateFeedServer.start();
        try {
            // The device's photo library: the image files of the folder the nixo.photos setting names, readable by the app.
            MediaLibrary.register();
            MediaLibrary.grantAccess();
            String photos = System.getProperty("nixo.photos");
            if (photos != null) MediaLibrary.addFolder(new java.io.File(photos));
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            NixoApplication app = (NixoApplication) RuntimeEnvironment.getApplication();
            AppPreferences preferences = (AppPreferences) ((AppComponent) app.component()).appPreferencesProvider.get();
            // Waits up to 100 × 50 ms = 5 s for the first sync to be saved, then goes on
            // regardless.
            for (int i = 0; i < 100 && preferences.readDouble("server_clock.server_time") <= 0; i++) {
                Thread.sleep(50);
            }
            // Runs a second of pending main-looper work so the screen settles before printing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (!item.tag.equals("LifecycleMonitor")) System.out.println(item.tag + ": " + item.msg);
            }
            System.out.println("trusted clock synced: server time " + preferences.readDouble("server_clock.server_time")
                    + " at uptime " + preferences.readDouble("server_clock.uptime_at_sync"));
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The first child of the content view is the Compose host whose tree is printed.
            System.out.println("screen:\n" + ((ComposeHostView) content.getChildAt(0)).composer.printTree());
        } finally {
            // The servers are stopped even when the start fails, so none outlives the test.
            updateFeed.stop();
            webPremium.stop();
            timeServer.stop();
        }
    }
}
