/*
 * Keeps review progress as JSON text under the "review_progress" preference key. Reads decode that
 * text and fall back to a fresh empty progress when the key is absent or decoding throws. Updates
 * pass the current progress to a caller-supplied function and write its result back, all under a
 * private lock, so that two updates through one store cannot interleave their read and write
 * steps.
 */
package photo.organizer.tem.core.reviewprogress;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import unnamed.AppPreferences;
import kotlin.jvm.functions.Function1;
import unnamed.Failure;
import unnamed.JsonSettings;
import unnamed.ReviewProgressSource;
import unnamed.ReviewProgressStoreCompanion;

public final class ReviewProgressStore implements ReviewProgressSource {
    public static final ReviewProgressStoreCompanion Companion = new ReviewProgressStoreCompanion();

    public final AppPreferences prefs;
    public final Json json;
    public final Object lock;

    public ReviewProgressStore(AppPreferences prefs) {
        this.prefs = prefs;
        this.json = JsonKt.Json(Json.Default, new JsonSettings((byte) 15));
        this.lock = new Object();
    }

    /**
     * Takes no lock, so a read may run while an update is in progress; it returns a new empty
     * progress on both missing and undecodable data.
     */
    public final ReviewProgress getProgress() {
        String jsonText = this.prefs.preferences.getString("review_progress", null);
        if (jsonText == null) {
            return new ReviewProgress();
        }
        Object result;
        try {
            result = json.decodeFromString(ReviewProgress.Companion.serializer(), jsonText);
        } catch (Throwable e) {
            result = new Failure(e);
        }
        // Stored data that cannot be decoded falls back to an empty progress
        ReviewProgress progress = new ReviewProgress();
        return (ReviewProgress) (result instanceof Failure ? progress : result);
    }

    /**
     * The binder receives the freshly read progress, and the value it returns is both persisted
     * and returned; an exception from the binder leaves the stored text unchanged.
     */
    public final ReviewProgress updateProgress(Function1 binder) {
        ReviewProgress progress;

        synchronized (this.lock) {
            progress = (ReviewProgress) binder.invoke(this.getProgress());
            this.prefs.putString("review_progress", this.json.encodeToString(ReviewProgress.Companion.serializer(), progress));
        }

        return progress;
    }
}
