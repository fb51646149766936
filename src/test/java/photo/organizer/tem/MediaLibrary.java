package photo.organizer.tem;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.provider.MediaStore;
import java.io.File;
import java.net.URLConnection;
import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import stubserver.MediaStoreProvider;

/** The device's photo library for the start and the tests: the media provider stand-in, registered, with photos added to it. */
final class MediaLibrary {
    private MediaLibrary() {
    }

    static MediaStoreProvider register() {
        // Registering the stub under MediaStore's authority sends the app's media queries through
        // the content resolver to it.
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** The user has let the app read the photos and videos. */
    static void grantAccess() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** The user answers the permission dialog the activity opened, as the system hands the answer back. */
    static void answerPermissions(Activity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        // There is one result per requested permission, all with the same answer.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // The answer is delivered through the activity-result path with the system's
        // permission-request key. This is the way the activity receives the real dialog's answer.
        Shadows.shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
    }

    /** One row per image file of the folder, as the system's scanner finds them. */
    static void addFolder(File folder) {
        File[] files = folder.listFiles();
        // listFiles returns null for a missing folder or a non-directory, and then nothing is
        // added.
        if (files == null) return;
        for (File file : files) {
            // The type is guessed from the file name only. Files without an image/ type are
            // skipped.
            String mimeType = URLConnection.guessContentTypeFromName(file.getName());
            if (mimeType != null && mimeType.startsWith("image/")) addPhoto(file.getName(), file.length(), file.lastModified(), mimeType);
        }
    }

    /** Adds one image row, as the system's scanner records a file; returns the content URI the review keys it by. */
    static String addPhoto(String displayName, long size, long dateTakenMillis, String mimeType) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        row.put(MediaStore.MediaColumns.SIZE, size);
        row.put(MediaStore.MediaColumns.DATE_TAKEN, dateTakenMillis);
        row.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // The row is inserted through the generic Files URI. Its id is then reused under the
        // Images URI, which is the form the review keys photos by.
        long id = ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row));
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString();
    }
}
