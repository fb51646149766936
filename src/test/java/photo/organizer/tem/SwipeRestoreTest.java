/*
 * Robolectric tests of the free-swipe allowance and its restore alarm. Each test builds the review
 * model through the main activity's model factory, gives it two photos and sets 39 used swipes, so
 * one more swipe uses up the allowance of 40. Swipes go through onSwipe, and the main looper is
 * then idled. The tests check the AlarmManager shadow for an alarm whose intent carries the
 * SWIPES_RESTORED action, the stored schedule time, the permission prompt, and the remaining count
 * as the stored last-swipe time is moved back.
 */
package photo.organizer.tem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import unnamed.AppComponent;
import unnamed.AppPreferences;
import unnamed.EngagementNotifier;
import unnamed.EngagementType;
import unnamed.MediaItem;
import unnamed.MediaType;
import unnamed.PhotoReviewViewModel;
import unnamed.ReviewDecisionEnum;
import unnamed.SwipeDirection;
import unnamed.SwipeRestoreScheduler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class SwipeRestoreTest {
    private final NixoApplication app = (NixoApplication) RuntimeEnvironment.getApplication();
    /**
     * The tests write the used count and last-swipe time here, and read back what the scheduler
     * stored.
     */
    private final AppPreferences preferences = (AppPreferences) ((AppComponent) app.component()).appPreferencesProvider.get();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    /**
     * Set by reviewWithOneSwipeLeft, so the permission test can read the last requested permission
     * from this activity's shadow.
     */
    private MainActivity activity;

    /** The review's model as the activity's factory builds it, showing two photos, one swipe left. */
    private PhotoReviewViewModel reviewWithOneSwipeLeft() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Built by the activity's own default factory and extras, so the model gets the
        // dependencies the activity would give it.
        PhotoReviewViewModel review = (PhotoReviewViewModel) activity.defaultModelFactory().create(PhotoReviewViewModel.class, activity.defaultExtras());
        review.visiblePhotos = List.of(
                new MediaItem("content://media/external/images/media/1", MediaType.IMAGE, 10, 10, false, 100L, 0L, 1L),
                new MediaItem("content://media/external/images/media/2", MediaType.IMAGE, 10, 10, false, 100L, 0L, 2L));
        // The test below shows 40 after a restore, so 39 used leaves exactly one swipe before the
        // allowance runs out.
        preferences.putInt("swipe_limit_used_count", 39);
        return review;
    }

    private ShadowAlarmManager.ScheduledAlarm restoreAlarm() {
        // Returns the first alarm whose PendingIntent holds the SWIPES_RESTORED action, or null
        // when there is none; the opted-out and pro test relies on that null.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (EngagementType.SWIPES_RESTORED.action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) return alarm;
        }
        return null;
    }

    private void swipe(PhotoReviewViewModel review) {
        // Any swipe counts against the allowance; KEEP with the first declared direction is used
        // here.
        review.onSwipe(ReviewDecisionEnum.KEEP, SwipeDirection.values()[0]);
        // Runs the work the swipe posted to the main looper before the test looks at alarms or
        // counts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lastFreeSwipeArmsTheRestoreTwelveHoursLaterAndAsksForPermissionOnce() {
        PhotoReviewViewModel review = reviewWithOneSwipeLeft();
        // Notifications are off, so the last swipe has cause to ask for the permission; the flag
        // and the recorded request below show it did.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        swipe(review);
        ShadowAlarmManager.ScheduledAlarm alarm = restoreAlarm();
        assertNotNull(alarm);
        long twelveHours = 12 * 3_600_000L;
        // Expected trigger is now + 43,200,000 ms, with a minute of slack for the time the test
        // itself takes.
        assertEquals(System.currentTimeMillis() + twelveHours, alarm.getTriggerAtMs(), 60_000L);
        // The stored schedule time must equal the alarm's trigger exactly, not just fall near it.
        assertEquals(alarm.getTriggerAtMs(), preferences.readLong(EngagementNotifier.scheduleKey(EngagementType.SWIPES_RESTORED)));
        assertTrue(preferences.readBoolean("engagement.permission_asked"));
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void aSwipeLongPastRestoresAtOnce() throws Exception {
        PhotoReviewViewModel review = reviewWithOneSwipeLeft();
        // Times here are seconds as a double (ms / 1000.0): 13 × 3600 s back is past the 12-hour
        // window.
        preferences.putDouble("swipe_limit_last_swipe_at", System.currentTimeMillis() / 1000.0 - 13 * 3600);
        SwipeRestoreScheduler restore = new SwipeRestoreScheduler(review, (byte) 0);
        // The scheduler is run as the coroutine body directly, with no swipe, and runBlocking
        // waits until it finishes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, restore);
        // The trigger is at most a second from now, so the restore is armed for at once.
        assertTrue(restoreAlarm().getTriggerAtMs() <= System.currentTimeMillis() + 1_000L);
    }

    @Test
    public void swipesComeBackTwelveHoursAfterTheLast() {
        PhotoReviewViewModel review = reviewWithOneSwipeLeft();
        swipe(review);
        assertEquals(0, review.swipeLimitTracker.remainingSwipes());
        // now() is in seconds, the same unit as the stored last-swipe time.
        double now = review.swipeLimitTracker.now();
        // 11 × 3600 = 39,600 s is below the 43,200 s window, so no swipes have come back yet.
        preferences.putDouble("swipe_limit_last_swipe_at", now - 11 * 3600);
        assertEquals(0, review.swipeLimitTracker.remainingSwipes());
        // 43,260 s is past the window, so the full 40 are back.
        preferences.putDouble("swipe_limit_last_swipe_at", now - 12 * 3600 - 60);
        assertEquals(40, review.swipeLimitTracker.remainingSwipes());
        // The next swipe starts a new allowance.
        swipe(review);
        assertEquals(39, review.swipeLimitTracker.remainingSwipes());
    }

    @Test
    public void nothingIsArmedWhenOptedOutOrPro() {
        PhotoReviewViewModel review = reviewWithOneSwipeLeft();
        // The opt-out is set before the swipe, so the swipe sees it.
        preferences.putBoolean("settings.notifications_opted_out", true);
        swipe(review);
        assertNull(restoreAlarm());

        // A second activity and model are built, and the pro flag is set before this one swipes.
        PhotoReviewViewModel pro = reviewWithOneSwipeLeft();
        preferences.putBoolean("settings.notifications_opted_out", false);
        ((unnamed.ProStatusManager) ((AppComponent) app.component()).proStatusProvider.get()).setProStatus(true);
        // Puts the used count back at 39 after the pro switch, through the tracker's own
        // preferences, so the swipe below would again be the last free one.
        pro.swipeLimitTracker.swipeLimit.preferences.putInt("swipe_limit_used_count", 39);
        swipe(pro);
        assertNull(restoreAlarm());
    }
}
