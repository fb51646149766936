// Stand-in for the system's media provider (MediaStore, authority "media"), which Robolectric lacks: an in-memory
// SQLite table of images and videos that the start and the tests register. Queries, deletes and favourite updates run
// for real over its rows; the system delete and favourite dialogs hand back a PendingIntent, and the asked change is
// applied only when the dialog is approved (approvePending), as the system does before answering RESULT_OK.
package stubserver;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.MediaStore;
import java.util.ArrayList;
import java.util.List;

public final class MediaStoreProvider extends ContentProvider {
    public SQLiteDatabase db;
    /** The dialog request last handed out: its method, the items it names and, for a favourite, the value. */
    public String pendingMethod;
    public final List<Uri> pendingUris = new ArrayList<>();
    public ContentValues pendingValues;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, media_type INTEGER, width INTEGER, height INTEGER,"
                + " _size INTEGER, duration INTEGER, is_favorite INTEGER DEFAULT 0, relative_path TEXT, bucket_display_name TEXT,"
                + " _display_name TEXT, mime_type TEXT, datetaken INTEGER, date_added INTEGER)");
        return true;
    }

    /** An item URI (…/media/5) names one row; a collection URI leaves the choice to the selection. */
    private static boolean isItem(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    /** Asked for the trash only (QUERY_ARG_MATCH_TRASHED): deletes here are for good, so the trash is empty. */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        if (queryArgs != null && queryArgs.getInt(MediaStore.QUERY_ARG_MATCH_TRASHED) == MediaStore.MATCH_ONLY) {
            return db.query("files", projection, "0", null, null, null, null);
        }
        return super.query(uri, projection, queryArgs, signal);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** The media type follows the MIME type when the row gives none, as the system's scanner sets it. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String mime = values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        if (!values.containsKey(MediaStore.Files.FileColumns.MEDIA_TYPE) && mime != null) {
            values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mime.startsWith("video/")
                    ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        }
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // An item URI drops the selection here, while the system's provider applies it to that row
        // too.
        return isItem(uri) ? db.delete("files", "_id = ?", new String[] {uri.getLastPathSegment()})
                : db.delete("files", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return isItem(uri) ? db.update("files", values, "_id = ?", new String[] {uri.getLastPathSegment()})
                : db.update("files", values, selection, selectionArgs);
    }

    /** An item's MIME type, as its row records it (the image service picks its decoder by it); null for others. */
    @Override
    public String getType(Uri uri) {
        if (!isItem(uri)) {
            return null;
        }
        try (Cursor row = db.query("files", new String[] {"mime_type"}, "_id = ?", new String[] {uri.getLastPathSegment()}, null, null, null)) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    /** MediaStore.createDeleteRequest / createFavoriteRequest: the items come as clip data, a favourite's value as content values. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Only the last request is kept: a new one replaces any not yet approved, whereas each
        // system dialog applies its own items.
        pendingMethod = method;
        pendingUris.clear();
        ClipData clip = extras.getParcelable("clip_data");
        for (int i = 0; i < clip.getItemCount(); i++) pendingUris.add(clip.getItemAt(i).getUri());
        pendingValues = extras.getParcelable("content_values");
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** The user approved the last dialog: its change is applied. */
    public void approvePending() {
        for (Uri uri : pendingUris) {
            if ("create_delete_request".equals(pendingMethod)) delete(uri, null, null);
            else update(uri, pendingValues, null, null);
        }
        pendingUris.clear();
    }
}
