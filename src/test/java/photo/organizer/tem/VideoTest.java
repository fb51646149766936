/*
 * Robolectric tests of video items in the review and of video thumbnails. Videos are library rows
 * whose URI is moved from the images collection to the video one, and each has a duration
 * registered on the metadata-retriever shadow. Playback tests drive the main activity by clicking
 * text nodes and poll the UI tree through later(), since the player works off the main thread.
 * Thumbnail tests decode through the app's image service or the video frame fetcher and compare
 * the result with frames registered on the shadow. FrameRetriever sends the newer scaled-frame
 * call to the shadow's four-argument one.
 */
package photo.organizer.tem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import java.time.Duration;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import unnamed.CoilDecodingKt;
import unnamed.DecodeOptions;
import unnamed.DecodeResult;
import unnamed.ImageService;
import unnamed.MediaSourceRef;
import unnamed.ScaleMode;
import unnamed.SizePrecision;
import unnamed.Sizes;
import unnamed.UriSource;
import unnamed.VideoFrameFetcher;
import unnamed.UiComposer;
import unnamed.VideoFrameKeys;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoTest.FrameRetriever.class)
public class VideoTest {
    /** The device's retriever as Robolectric answers it, also for the scaled-frame call with bitmap parameters (API 30 and later). */
    @Implements(MediaMetadataRetriever.class)
    public static class FrameRetriever extends ShadowMediaMetadataRetriever {
        @Implementation
        protected Bitmap getScaledFrameAtTime(long timeUs, int option, int width, int height, MediaMetadataRetriever.BitmapParams params) {
            return getScaledFrameAtTime(timeUs, option, width, height);
        }
    }

    private final NixoApplication app = (NixoApplication) RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void library() {
        Screen.onboarded();
        MediaLibrary.register();
        MediaLibrary.grantAccess();
    }

    private String addVideo(String name, long dateTaken, long durationMs) {
        // The same row id under the video collection: for example …/images/media/2 becomes
        // …/video/media/2. The 1,000 is the size and dateTaken orders the review.
        String uri = MediaLibrary.addPhoto(name, 1_000L, dateTaken, "video/mp4").replace("/images/", "/video/");
        // The duration is given in ms, as a string, keyed by this URI's data source; the "of 4 s"
        // labels and the frame-time fraction come from it.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.parse(uri)), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        return uri;
    }

    private void click(String text) {
        Screen.click(activity, text);
    }

    /** The player prepares on its own thread and its progress job looks every 100 ms of the main looper's clock. */
    private UiComposer.Node later(String text) {
        // Up to 100 rounds of 100 ms of looper time, with a real sleep in each, so a node that
        // never shows gives null after about 10 s of looper clock.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            UiComposer.Node node = Screen.of(activity).root.find(text);
            if (node != null) return node;
            Screen.sleep();
        }
        return null;
    }

    @Test
    public void aVideoItemPlaysItsOwnPlayerUntilTheReviewMovesOn() {
        // Dates taken fall from 3,000 to 1,000, so the review shows image 1, the 4 s clip, the 8 s
        // clip and image 4 in that order.
        MediaLibrary.addPhoto("IMG_1.jpg", 1_000L, 3_000L, "image/jpeg");
        addVideo("CLIP_1.mp4", 2_000L, 4_000L);
        addVideo("CLIP_2.mp4", 1_500L, 8_000L);
        MediaLibrary.addPhoto("IMG_2.jpg", 1_000L, 1_000L, "image/jpeg");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(Screen.node(activity, "content://media/external/images/media/1 (IMAGE)"));
        // A photo shows no sound toggle.
        assertNull(Screen.of(activity).root.find("Sound: off"));

        click("Keep");
        // The printed tree is the failure message, so a missed label shows what was on screen
        // instead.
        assertNotNull(Screen.of(activity).printTree(), later("0 s of 4 s"));
        assertNotNull(later("Playing"));
        // Position rises with the looper clock that later() advances.
        assertNotNull(later("1 s of 4 s"));

        // The next video gets a player of its own.
        click("Keep");
        assertNotNull(later("0 s of 8 s"));
        click("Keep");
        assertNotNull(Screen.node(activity, "content://media/external/images/media/4 (IMAGE)"));
        // The sound toggle is removed once the review has moved on to a photo.
        assertTrue(Screen.gone(activity, "Sound: off"));
    }

    @Test
    public void soundTakesAndGivesBackAudioFocusAndAFocusLossPausesUntilItReturns() {
        // The only item is a video, so it starts playing without a click.
        addVideo("CLIP_1.mp4", 2_000L, 4_000L);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(later("Playing"));
        ShadowAudioManager audio = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE));
        click("Sound: off");
        assertNotNull(Screen.node(activity, "Sound: on"));
        // The last focus request's listener lets the test play the system's focus changes to the
        // player.
        ShadowAudioManager.AudioFocusRequest focus = audio.getLastAudioFocusRequest();
        assertNotNull(focus);

        // A transient loss pauses playback, and a gain resumes it.
        focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertNotNull(later("Paused"));
        focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertNotNull(later("Playing"));

        click("Sound: on");
        assertNotNull(Screen.node(activity, "Sound: off"));
        // Turning sound off gives up the focus that turning it on took.
        assertNotNull(audio.getLastAbandonedAudioFocusRequest());
    }

    private Bitmap thumbnail(String uri, int width, int height) throws Exception {
        ImageService images = app.imageService;
        // runBlocking drives the suspending execute, which gets the coroutine's continuation, and
        // returns its result, here a Bitmap.
        return (Bitmap) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> CoilDecodingKt.execute(images, uri, width, height, c));
    }

    @Test
    public void aVideosThumbnailIsItsFirstFrameFittedToTheRequest() throws Exception {
        String uri = addVideo("CLIP_1.mp4", 2_000L, 4_000L);
        DataSource source = DataSource.toDataSource(app, Uri.parse(uri));
        // A 400x200 video fitted into 100x100 scales by 0.25 to 100x50, so a frame of exactly that
        // size is registered at time 0.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "400");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "200");
        ShadowMediaMetadataRetriever.addScaledFrame(source, 0L, 100, 50, Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        Bitmap frame = thumbnail(uri, 100, 100);
        assertEquals(100, frame.getWidth());
        assertEquals(50, frame.getHeight());

        // No frame is registered for this clip, so decoding fails with the time it asked for.
        String other = addVideo("CLIP_2.mp4", 1_000L, 4_000L);
        try {
            thumbnail(other, 100, 100);
            throw new AssertionError("a video without frames gave a thumbnail");
        } catch (IllegalStateException e) {
            assertEquals("Failed to decode frame at 0 microseconds.", e.getMessage());
        }
    }

    @Test
    public void theFrameIsTakenAtTheFractionOfTheDurationAndARotatedVideoSwapsItsSides() throws Exception {
        String uri = addVideo("CLIP_1.mp4", 2_000L, 4_000L);
        DataSource source = DataSource.toDataSource(app, Uri.parse(uri));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "200");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "400");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        // Half of 4000 ms is 2,000,000 µs; turned a quarter, the 200x400 video is 400x200 and fits 100x100 as 100x50.
        ShadowMediaMetadataRetriever.addScaledFrame(source, 2_000_000L, 100, 50, Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        DecodeOptions options = new DecodeOptions(app, Sizes.of(100, 100), ScaleMode.FIT, SizePrecision.EXACT, Map.of(VideoFrameKeys.FRAME_FRACTION, 0.5));
        // The fetcher is called directly, with the 0.5 fraction in the options.
        DecodeResult result = (DecodeResult) new VideoFrameFetcher(new MediaSourceRef(new UriSource(uri), null), options).fetch(null);
        // Width 100 shows the rotated 400x200 sides were used; the unrotated 200x400 would have
        // fitted as 50x100.
        assertEquals(100, ((android.graphics.drawable.BitmapDrawable) result.image.drawable).getBitmap().getWidth());
    }
}
