/*
 * Drives the photo review screen as a user would through the Screen helpers, over a stub
 * MediaStore registered by MediaLibrary. Photos are added oldest first with sizes of 1, 2, 3… MB,
 * so the review's newest-first order, the marked counts and the freed totals can be worked out
 * beforehand. The system dialogs for favourites and deletes are answered by answerDialog, which
 * applies the pending change to the stub library before it delivers the activity result. The last
 * two tests build PhotoReviewViewModel through the activity's factory and set its photo lists
 * directly, to check the swipe limit and which delete decisions count as pending.
 */
package photo.organizer.tem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import photo.organizer.tem.core.widget.WidgetSnapshotStore;
import stubserver.MediaStoreProvider;
import unnamed.AppComponent;
import unnamed.AppPreferences;
import unnamed.MediaItem;
import unnamed.MediaType;
import unnamed.PhotoReviewViewModel;
import unnamed.ReviewDecisionEnum;
import unnamed.SwipeDirection;
import unnamed.UiComposer;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    private final NixoApplication app = (NixoApplication) RuntimeEnvironment.getApplication();
    private final AppComponent component = (AppComponent) app.component();
    /**
     * The stub MediaStore provider; it holds the changes a system dialog asks for until
     * approvePending applies them.
     */
    private MediaStoreProvider library;
    /**
     * Kept so the helpers always work on the current activity and so a test can take it down
     * before relaunching.
     */
    private ActivityController<MainActivity> controller;
    /** The photos added, oldest first; the review shows them newest first. */
    private final List<String> photos = new ArrayList<>();
    /**
     * The dialog request answered last; answerDialog waits for a different one, so every call
     * answers a dialog opened after the previous answer.
     */
    private ShadowActivity.IntentSenderRequest answered;

    @Before
    public void library() {
        // Marked onboarded so MainActivity opens straight on the dashboard with the review.
        Screen.onboarded();
        library = MediaLibrary.register();
    }

    private void addPhotos(int count) {
        // Photo i is IMG_i.jpg with i MiB and a third value that grows with i. With three photos,
        // the newest, photos.get(2), is 3 MB.
        for (int i = 1; i <= count; i++) photos.add(MediaLibrary.addPhoto("IMG_" + i + ".jpg", i * 1_048_576L, 1_000L * i, "image/jpeg"));
    }

    private MainActivity start() {
        // Stored in the field so later helpers and a relaunch refer to this activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private UiComposer screen() {
        return Screen.of(controller.get());
    }

    private UiComposer.Node node(String text) {
        return Screen.node(controller.get(), text);
    }

    private void click(String text) {
        Screen.click(controller.get(), text);
    }

    private static String shown(String photo) {
        // The label the review shows for an image's URI.
        return photo + " (IMAGE)";
    }

    /** The user answers the system dialog the app opened: OK applies the asked change, as the system does. */
    private void answerDialog(boolean ok) {
        // The dialog opens once the items are read in the background.
        for (int i = 0; i < 500 && shadowOf(controller.get()).getLastIntentSenderRequest() == answered; i++) {
            // Up to 500 rounds of idling and a 10 ms sleep, about 5 s, for a new dialog request to
            // appear.
            shadowOf(Looper.getMainLooper()).idle();
            Screen.sleep();
        }
        answered = shadowOf(controller.get()).getLastIntentSenderRequest();
        int requestCode = answered.requestCode;
        // The stub applies the asked change only on OK, before the result arrives, just as the
        // system would have applied it by the time the app hears back.
        if (ok) library.approvePending();
        // A refusal delivers RESULT_CANCELED with no data and leaves the library unchanged.
        shadowOf(controller.get()).callOnActivityResult(requestCode, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean inLibrary(String photo) {
        // Looks the photo up by the numeric ID at the end of its URI; true when a row still
        // exists.
        try (Cursor row = app.getContentResolver().query(MediaStore.Files.getContentUri("external"), null, "_id = ?",
                new String[] {Uri.parse(photo).getLastPathSegment()}, null)) {
            return row.moveToFirst();
        }
    }

    @Test
    public void reviewShowsTheNewestUndecidedPhotoAndKeepAndDeleteMoveOnAndCountDown() {
        MediaLibrary.grantAccess();
        addPhotos(3);
        // Added after three photos, the clip gets ID 4, so the videos category shows
        // .../video/media/4.
        MediaLibrary.addPhoto("CLIP.mp4", 5L, 500L, "video/mp4");
        start();
        assertNotNull(screen().printTree(), node(shown(photos.get(2))));
        // The free limit starts at 40; Keep and Delete each use one swipe, leaving 38, and only
        // Delete adds to the marked count.
        assertNotNull(node("40 free swipes left"));
        click("Keep");
        assertNotNull(node(shown(photos.get(1))));
        click("Delete");
        assertNotNull(node(shown(photos.get(0))));
        assertNotNull(node("38 free swipes left"));
        assertNotNull(node("1 marked to delete"));

        // Another category shows its own items.
        click("videos");
        assertNotNull(screen().printTree(), node("content://media/external/video/media/4 (VIDEO)"));
        click("favorites");
        assertNotNull(node("No photos to review"));

        // A new launch resumes in the chosen category with the decisions kept.
        controller.pause().stop().destroy();
        start();
        // The stored category comes back once the photos are loaded.
        for (int i = 0; i < 500 && !"SelectedTab".equals(node("favorites").kind); i++) Screen.sleep();
        assertEquals("SelectedTab", node("favorites").kind);
        click("photos");
        // The two newest photos were decided before the relaunch, so the oldest is the one shown.
        assertNotNull(node(shown(photos.get(0))));
        assertNotNull(node("1 marked to delete"));
    }

    @Test
    public void favouriteTogglesThroughTheSystemDialogAndBack() {
        MediaLibrary.grantAccess();
        addPhotos(1);
        start();
        click("Favourite");
        answerDialog(true);
        assertNotNull(node("★ Favourite"));
        // After the approved dialog the stub row carries is_favorite = 1.
        try (Cursor row = app.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[] {"is_favorite"}, null, null, null)) {
            row.moveToFirst();
            assertEquals(1, row.getInt(0));
        }
        // A second approved toggle clears the star.
        click("Favourite");
        answerDialog(true);
        assertTrue(Screen.gone(controller.get(), "★ Favourite"));
        // A refused dialog changes nothing.
        click("Favourite");
        answerDialog(false);
        // Checked at once, with no wait, because nothing should change after a refusal.
        assertNull(screen().root.find("★ Favourite"));
    }

    @Test
    public void deleteCommitRemovesTheMarkedPhotosAndShowsTheCleanupSummary() {
        MediaLibrary.grantAccess();
        addPhotos(4);
        start();
        // Newest first: Delete marks the 4 MB photo, Keep passes the 3 MB one and Delete marks the
        // 2 MB one, so the commit button reads "Delete 2".
        click("Delete");
        click("Keep");
        click("Delete");
        // Refused: everything stays marked and the review says so.
        click("Delete 2");
        answerDialog(false);
        assertNotNull(node("Nothing was deleted"));
        // After the refusal all four photos are still in the library.
        assertEquals(4, photos.stream().filter(this::inLibrary).count());

        click("Delete 2");
        answerDialog(true);
        // The newest (4 MB) and the second oldest (2 MB) were marked Delete.
        assertEquals(List.of(true, false, true, false), photos.stream().map(this::inLibrary).collect(java.util.stream.Collectors.toList()));
        // 4 MB + 2 MB = 6 MB freed, both for this cleanup and in total, since nothing was freed
        // before.
        assertNotNull(screen().printTree(), node("6 MB freed now"));
        assertNotNull(node("6 MB freed in all"));
        AppPreferences preferences = (AppPreferences) component.appPreferencesProvider.get();
        // The same 6 MiB total is kept in the stats preference and in the widget snapshot.
        assertEquals(6 * 1_048_576L, preferences.readLong("stats.archived_bytes"));
        assertEquals(1, preferences.getInt("sorting_stats_sorted_count"));
        assertEquals(2, preferences.getInt("sorting_stats_total_count"));
        assertEquals(6 * 1_048_576L, ((WidgetSnapshotStore) component.widgetStoreProvider.get()).load().savedBytes);

        click("Done");
        // Done closes the summary with no marks left over.
        assertNotNull(node("0 marked to delete"));
        // A second cleanup adds up.
        click("Delete");
        click("Delete 1");
        answerDialog(true);
        assertNotNull(node("1 MB freed now"));
        assertNotNull(node("7 MB freed in all"));
    }

    @Test
    public void deniedAccessShowsTheDeniedStateAndGrantingLoadsThePhotos() {
        addPhotos(2);
        MainActivity activity = start();
        // Denying the runtime permission request leaves the review showing the denied state.
        MediaLibrary.answerPermissions(activity, false);
        assertNotNull(screen().printTree(), node("No access to your photos"));

        // Allow access asks again; once access is granted and the request answered, the photos
        // load and the newest appears.
        click("Allow access");
        MediaLibrary.grantAccess();
        MediaLibrary.answerPermissions(activity, true);
        assertNotNull(screen().printTree(), node(shown(photos.get(1))));
    }

    /** Gives a photo row a wide size and its album, as the scanner records them. */
    private void widen(String photo, String album) {
        // 2400 by 1080 is far wider than tall, which the panoramas category needs; the album name
        // is stored with the size.
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.WIDTH, 2400);
        row.put(MediaStore.MediaColumns.HEIGHT, 1080);
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, album);
        app.getContentResolver().update(MediaStore.Files.getContentUri("external"), row, "_id = ?", new String[] {Uri.parse(photo).getLastPathSegment()});
    }

    @Test
    public void panoramasAreWidePhotosOutsideScreenRecordingAlbums() {
        MediaLibrary.grantAccess();
        addPhotos(2);
        widen(photos.get(0), "Camera");
        // The newer wide photo lies in the recordings album under its usual capitalised name.
        widen(photos.get(1), "Screen Recordings");
        start();
        click("panoramas");
        // Both photos are wide, but only the one in the Camera album appears; the one in the
        // recordings album is left out.
        assertNotNull(screen().printTree(), node(shown(photos.get(0))));
    }

    /** The review model as the app's factory builds it, over the given photos. */
    private PhotoReviewViewModel review(int count) {
        MainActivity activity = start();
        PhotoReviewViewModel review = (PhotoReviewViewModel) activity.defaultModelFactory().create(PhotoReviewViewModel.class, activity.defaultExtras());
        List<MediaItem> items = new ArrayList<>();
        // Items get IDs 1 to count in the images collection, matching the URIs the tests below
        // refer to.
        for (int i = 0; i < count; i++) items.add(new MediaItem("content://media/external/images/media/" + (i + 1), MediaType.IMAGE, 1, 1, false, 1L, 0L, 1L));
        // Setting both lists directly bypasses loading from the library, so swipes act on exactly
        // these items.
        review.photos = items;
        review.visiblePhotos = items;
        return review;
    }

    @Test
    public void swipesStopCountingAtTheLimitAndTheIndexStaysOnTheLastPhoto() {
        PhotoReviewViewModel review = review(45);
        // Forty-five swipes, five more than the free limit of 40.
        for (int i = 0; i < 45; i++) review.onSwipe(ReviewDecisionEnum.KEEP, SwipeDirection.RIGHT);
        assertEquals(0, review.swipeLimitTracker.remainingSwipes());
        // The stored used count stops at 40 instead of counting the five extra swipes.
        assertEquals(40, ((AppPreferences) component.appPreferencesProvider.get()).getInt("swipe_limit_used_count"));
        // Every photo decided: the index stays on the last one instead of running past the list.
        assertEquals(44, review.currentIndex);
    }

    @Test
    public void onlyDeleteDecisionsOnPhotosStillLoadedArePending() {
        PhotoReviewViewModel review = review(3);
        // Photo 1 is marked Delete, photo 2 Keep and photo 3 Delete.
        review.onSwipe(ReviewDecisionEnum.DELETE, SwipeDirection.LEFT);
        review.onSwipe(ReviewDecisionEnum.KEEP, SwipeDirection.RIGHT);
        review.onSwipe(ReviewDecisionEnum.DELETE, SwipeDirection.LEFT);
        // A Delete decision for ID 99, which is not among the loaded photos.
        review.swipeDecisions.put("content://media/external/images/media/99", ReviewDecisionEnum.DELETE);
        // The pending set also holds photo 2, which was kept.
        review.pendingDeletionIds = java.util.Set.of("content://media/external/images/media/1", "content://media/external/images/media/2",
                "content://media/external/images/media/3");
        // Only photos 1 and 3 are both marked Delete and still loaded: 99 is not loaded and 2 was
        // kept, so the count is 2.
        assertEquals(2, review.countPendingDeletions());
    }
}
