/*
 * Drives the main activity under Robolectric and checks its composed screen: the start destination
 * and its actions, navigating forward and back, deep-link intents, permission requests bridged to
 * coroutines, and the edge-to-edge marker across recreation. Each test builds the activity, then
 * reads the screen through the composer held by the first child of the content frame. The main
 * looper is idled before every read, so queued navigation and recomposition have already run.
 * Routes that no button reaches are pushed straight into the navigator that the application
 * component provides.
 */
package photo.organizer.tem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import photo.organizer.tem.navigation.Route;
import unnamed.AppComponent;
import unnamed.ComposeHostView;
import unnamed.EdgeToEdgeHandler;
import unnamed.NavigatorState;
import unnamed.SavedStateHolder;
import unnamed.UiComposer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Runs before each test. Without it the first launch opens the onboarding pager, as
     * OnboardingTest shows, and every destination check here would read "Onboarding".
     */
    @Before
    public void onboarded() {
        Screen.onboarded();
    }

    /**
     * Fetches the navigator from the application's component provider. Tests use it to reach
     * routes such as a cleanup result directly, or to set a destination before the activity
     * exists.
     */
    private static NavigatorState navigator() {
        return (NavigatorState) ((AppComponent) ((NixoApplication) RuntimeEnvironment.getApplication()).component()).navigatorProvider.get();
    }

    /**
     * Every read of the screen goes through here. Idling first means each read sees state after
     * all pending main-thread work, not a frame behind.
     */
    private static UiComposer screen(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).composer;
    }

    /**
     * The root's first child carries the current destination's name, for example "Dashboard" or
     * "Settings".
     */
    private static String destination(MainActivity activity) {
        return screen(activity).root.children.get(0).text;
    }

    /**
     * Runs the node's click handler directly rather than dispatching a touch. On a miss, the
     * failure message prints the whole tree so the missing text can be spotted.
     */
    private static void click(MainActivity activity, String text) {
        UiComposer.Node node = screen(activity).root.find(text);
        assertNotNull(text + " is not on screen:\n" + screen(activity).printTree(), node);
        node.onClick.invoke();
    }

    @Test
    public void startShowsTheCleanupContent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Dashboard", destination(activity));
        // Each action must be present with a handler. find returns null for absent text, as
        // click's null check relies on, so a missing action fails here with a
        // NullPointerException.
        for (String action : new String[] {"Settings", "Archive", "Language", "Swipe sensitivity", "Refresh"}) {
            assertNotNull(screen(activity).root.find(action).onClick);
        }
    }

    @Test
    public void actionsNavigateAndBackReturns() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, "Settings");
        assertEquals("Settings", destination(activity));
        activity.onBackPressed();
        assertEquals("Dashboard", destination(activity));

        click(activity, "Archive");
        assertEquals("Archive", destination(activity));
        assertNotNull(screen(activity).root.find("Archive").children.get(0));
        activity.onBackPressed();

        // Route.CleanupResult(5, 20) shows as "5 MB freed now" and "20 MB freed in all": the first
        // argument is the amount just freed, the second the running total. Its "Done" leads back
        // to the dashboard.
        navigator().navigate(new Route.CleanupResult(5, 20));
        assertNotNull(screen(activity).root.find("5 MB freed now"));
        assertNotNull(screen(activity).root.find("20 MB freed in all"));
        click(activity, "Done");
        assertEquals("Dashboard", destination(activity));
        // At the start destination back leaves the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reviewLinkLandsOnTheReviewOnceAndUnknownLinksChangeNothing() {
        Intent review = new Intent(Intent.ACTION_VIEW, Uri.parse("photocleaner://review"));
        // Settings is pushed before launch, yet the activity started with the review link shows
        // "Dashboard". The link therefore decides where the activity opens.
        navigator().navigate(Route.Settings.INSTANCE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, review).setup();
        assertEquals("Dashboard", destination(controller.get()));

        click(controller.get(), "Archive");
        // An unknown host and a plain main intent, both arriving as new intents, must leave the
        // archive in place.
        controller.get().onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("photocleaner://elsewhere")));
        controller.get().onNewIntent(new Intent(Intent.ACTION_MAIN));
        assertEquals("Archive", destination(controller.get()));

        // A recreated activity keeps its place: the link it was started with is not handled again.
        controller.recreate();
        assertEquals("Archive", destination(controller.get()));

        // The same review link delivered as a new intent is handled, moving the screen from the
        // archive to the dashboard.
        controller.get().onNewIntent(review);
        assertEquals("Dashboard", destination(controller.get()));
    }

    @Test
    public void permissionRequestResumesItsCallerWithTheAnswer() throws Exception {
        // The review's photo access is granted already, so no dialog of its own is open.
        MediaLibrary.grantAccess();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] asked = {Manifest.permission.POST_NOTIFICATIONS};
        // The async body runs on the main dispatcher, so it starts only when the looper is idled.
        // That idle lets requestPermissions open the dialog, whose request code is read back from
        // the shadow and fed to onRequestPermissionsResult. The second idle resumes the suspended
        // caller, so getCompleted returns the map instead of throwing.
        Deferred<Map<String, Boolean>> answer = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> activity.resultBridge.requestPermissions(asked, continuation));
        shadowOf(Looper.getMainLooper()).idle();
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(requestCode, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Map.of(Manifest.permission.POST_NOTIFICATIONS, true), answer.getCompleted());
    }

    @Test
    public void aRequestWhileADialogIsOpenGetsItsOwnAnswerAndTheOpenOneKeepsItsCaller() {
        MediaLibrary.grantAccess();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] images = {Manifest.permission.READ_MEDIA_IMAGES};
        Deferred<Map<String, Boolean>> first = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> activity.resultBridge.requestPermissions(images, continuation));
        shadowOf(Looper.getMainLooper()).idle();
        // Made while the images dialog is still open. After the answer is sent for the last
        // requested code with the images permission, the first caller gets that grant and the
        // second completes with an empty map.
        Deferred<Map<String, Boolean>> second = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> activity.resultBridge.requestPermissions(new String[] {Manifest.permission.POST_NOTIFICATIONS}, continuation));
        shadowOf(Looper.getMainLooper()).idle();
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(requestCode, images, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Map.of(Manifest.permission.READ_MEDIA_IMAGES, true), first.getCompleted());
        assertEquals(Map.of(), second.getCompleted());
    }

    /**
     * Counts only direct children of the decor view tagged with an EdgeToEdgeHandler. A count
     * above one would mean the marker was attached twice to the same window.
     */
    private static int markers(MainActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int count = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child.getTag() instanceof EdgeToEdgeHandler) count++;
        }
        return count;
    }

    @Test
    public void edgeToEdgeMarkerIsAddedOnceAndTheRetainedHolderSurvivesRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, markers(controller.get()));
        SavedStateHolder holder = controller.get().getComponentManager().stateHolder;
        assertNotNull(holder.extras);
        // The destroyed activity drops its extras; the recreated one finds the same holder and sets its own.
        controller.recreate();
        assertSame(holder, controller.get().getComponentManager().stateHolder);
        assertNotNull(holder.extras);
        assertEquals(1, markers(controller.get()));
    }
}
