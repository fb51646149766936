/*
 * Covers the onboarding pager shown on first launch and the swipe hint it animates. Pager tests
 * launch the activity without marking onboarding done, move through slides by clicking nodes found
 * by their text, and advance the main looper's clock so timed animations and automatic page turns
 * complete. The hint test calls the animation function directly inside runBlocking. Its
 * cancellation state counts how often it is read, which is how the number of rounds is observed.
 */
package photo.organizer.tem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.FixedDensity;
import unnamed.FloatAnimationSpec;
import unnamed.IntValueState;
import unnamed.MutableValueState;
import unnamed.OnboardingOverlayKtKt;
import unnamed.ReviewDecisionEnum;
import unnamed.PlacedBounds;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private static final String SLIDE_ONE = "Swipe left to delete a photo, right to keep it.";
    private static final String SLIDE_TWO = "Tap a photo to keep it. Double-tap one you love.";
    private static final String SLIDE_THREE = "You are all set. Start sorting your photos.";

    /**
     * Reads the root's first child, which names the current destination.
     */
    private static String destination(MainActivity activity) {
        return Screen.of(activity).root.children.get(0).text;
    }

    @Test
    public void theFirstLaunchShowsThePagerAndItsFinishLeadsToTheDashboardForGood() {
        // Finishing replaces the pager rather than stacking the dashboard on top of it. The finish
        // is also stored, so a second activity opens straight on the dashboard.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Onboarding", destination(activity));
        assertNotNull(Screen.of(activity).printTree(), Screen.node(activity, SLIDE_ONE));
        assertNotNull(Screen.of(activity).root.find("KEEP"));
        // The hint's two rounds, 120 ms apart, end with the card at rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Screen.click(activity, "Next");
        assertNotNull(Screen.node(activity, SLIDE_TWO));
        Screen.click(activity, "Next");
        Screen.click(activity, "Get started");
        assertEquals("Dashboard", destination(activity));
        // Back does not return to the pager.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        MainActivity relaunched = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Dashboard", destination(relaunched));
    }

    @Test
    public void aTapKeepsTheCardAndMovesOnAndADoubleTapFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the node labelled "DELETE" acts as a tap on the card. One tap keeps the card
        // and advances a slide, and within 200 ms the pager turns again without input. On the
        // second activity, two taps in a row end on the dashboard.
        Screen.click(activity, "DELETE");
        assertNotNull(Screen.node(activity, SLIDE_TWO));
        // The keep pulse plays and the pager moves on by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotNull(Screen.node(activity, SLIDE_THREE));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.click(again, "DELETE");
        Screen.click(again, "DELETE");
        assertEquals("Dashboard", destination(again));
    }

    @Test
    public void theSwipeHintPlaysTwoRoundsAtMostAndNoneOnceCancelled() throws Exception {
        // The state passed in reads true when the hint is cancelled, and getValue is overridden
        // only to count reads.
        AtomicInteger rounds = new AtomicInteger();
        // Each round starts by checking that nobody has interrupted the hint.
        MutableValueState notCancelled = new MutableValueState(false) {
            @Override
            public Object getValue() {
                rounds.incrementAndGet();
                return super.getValue();
            }
        };
        long started = System.nanoTime();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> OnboardingOverlayKtKt.animateSwipeHint(
                new MutableValueState(ReviewDecisionEnum.DELETE), new PlacedBounds(), new PlacedBounds(), notCancelled, new IntValueState(0),
                new FixedDensity(1f, 1f), new FloatAnimationSpec(0f, null, null, 0), c));
        // Not cancelled, the state is read twice, once per round, and at least 120,000,000 ns (120
        // ms) of real time pass between the rounds.
        assertEquals(2, rounds.get());
        assertTrue(System.nanoTime() - started >= 120_000_000L);

        rounds.set(0);
        MutableValueState cancelled = new MutableValueState(true) {
            @Override
            public Object getValue() {
                rounds.incrementAndGet();
                return super.getValue();
            }
        };
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> OnboardingOverlayKtKt.animateSwipeHint(
                new MutableValueState(ReviewDecisionEnum.DELETE), new PlacedBounds(), new PlacedBounds(), cancelled, new IntValueState(0),
                new FixedDensity(1f, 1f), new FloatAnimationSpec(0f, null, null, 0), c));
        // Cancelled, the single read stops the hint before any round plays.
        assertEquals(1, rounds.get());
    }
}
