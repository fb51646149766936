package photo.organizer.tem;

import android.content.ContentUris;
import android.content.ContentValues;
import android.provider.MediaStore;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.MediaStoreProvider;

/** The device's photo library for the start and the tests: the media provider stand-in, registered, with photos added to it. */
final class MediaLibrary {
    private MediaLibrary() {
    }

    static MediaStoreProvider register() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** Adds one image row, as the system's scanner records a file; returns the content URI the review keys it by. */
    static String addPhoto(String displayName, long size, long dateTakenMillis, String mimeType) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        row.put(MediaStore.MediaColumns.SIZE, size);
        row.put(MediaStore.MediaColumns.DATE_TAKEN, dateTakenMillis);
        row.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        long id = ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row));
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString();
    }
}
