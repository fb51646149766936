package photo.organizer.tem;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppComponent;
import unnamed.AppPreferences;
import unnamed.ComposeHostView;
import unnamed.UiComposer;

/** What an activity's composed screen holds, read and clicked as a user would, waiting for the app's background work. */
final class Screen {
    private Screen() {
    }

    /** The user finished the onboarding on an earlier launch: MainActivity starts at the Dashboard. */
    static void onboarded() {
        AppComponent component = (AppComponent) ((NixoApplication) RuntimeEnvironment.getApplication()).component();
        ((AppPreferences) component.appPreferencesProvider.get()).putBoolean("onboarding.completed", true);
    }

    /**
     * Idles the main looper first, so posted work is applied before the tree is read; the composed
     * host is the first child of the content view.
     */
    static UiComposer of(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).composer;
    }

    /** The node showing the text, once the app's background work has come back (up to 5 s); null if it never shows. */
    static UiComposer.Node node(Activity activity, String text) {
        // 500 × 10 ms sleeps give the 5 s limit.
        for (int i = 0; i < 500; i++) {
            UiComposer.Node node = of(activity).root.find(text);
            if (node != null) return node;
            sleep();
        }
        return null;
    }

    /** Whether the text has left the screen (waiting up to 5 s, as node does). */
    static boolean gone(Activity activity, String text) {
        for (int i = 0; i < 500 && of(activity).root.find(text) != null; i++) sleep();
        // Checked again after the loop, so a text still shown after 5 s gives false.
        return of(activity).root.find(text) == null;
    }

    static void click(Activity activity, String text) {
        UiComposer.Node node = node(activity, text);
        assertNotNull(text + " is not on screen:\n" + of(activity).printTree(), node);
        // Idles after the click, so the state that results is on screen before the next read.
        node.onClick.invoke();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interrupted wait fails the test.
            throw new AssertionError(e);
        }
    }
}
