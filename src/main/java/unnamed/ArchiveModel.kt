package unnamed

import android.content.ContentUris
import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.ViewModel

/** One archived item: the media store entry the user sent to the trash. */
data class ArchivedAsset(@JvmField val item: Any)

/** How archive tiles are drawn. */
class GridConfig(@JvmField val itemStyle: Any?) : StateHolder {
    companion object {
        @JvmField val DEFAULT = GridConfig(null)
    }
}

/** The archive's items: the images and videos in the device's trash, loaded once. */
class ArchiveModel(private val context: Context) : ViewModel() {
    @JvmField val state = MutableValueState(ArchiveState(emptyList<ArchivedAsset>(), false))

    fun load() {
        // MATCH_ONLY returns only trashed items; by default the media store leaves trashed items
        // out of queries.
        val args = Bundle().apply { putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_ONLY) }
        val uri = MediaStore.Files.getContentUri("external")
        val assets = ArrayList<ArchivedAsset>()
        // A null cursor leaves the list empty. use closes the cursor even if reading fails.
        context.contentResolver.query(uri, arrayOf(MediaStore.Files.FileColumns._ID), args, null)?.use {
            while (it.moveToNext()) assets.add(ArchivedAsset(ContentUris.withAppendedId(uri, it.getLong(0))))
        }
        // isLoaded is set even when nothing is found, so an empty trash is not queried again.
        state.setValue(ArchiveState(assets, true))
    }
}
