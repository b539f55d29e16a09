/*
 * Reads the image rows of the external MediaStore, newest first, on the IO dispatcher and turns
 * each row into a MediaStoreImage carrying its album id and album name.
 */
package com.cyritec.haema.ui.common.imagepicker.extension

import android.content.Context
import android.provider.MediaStore
import com.cyritec.haema.ui.common.imagepicker.model.MediaStoreAlbum
import com.cyritec.haema.ui.common.imagepicker.model.MediaStoreImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.queryMediaStoreImages(): List<MediaStoreImage> = withContext(Dispatchers.IO) {
    val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
    )

    // query can return null, in which case the cursor block is skipped and the result is an empty
    // list.
    val cursor = applicationContext.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        projection,
        null,
        null,
        MediaStore.Images.Media.DATE_ADDED + " DESC",
    )

    buildList {
        cursor?.use { c ->
            val idColumn = c.getColumnIndexOrThrow(projection[0])
            val albumIdColumn = c.getColumnIndexOrThrow(projection[1])
            val albumNameColumn = c.getColumnIndexOrThrow(projection[2])
            // moveToFirst guards the do-while so an empty cursor adds nothing, and use closes the
            // cursor even if a column lookup throws.
            if (c.moveToFirst()) {
                do {
                    add(
                        MediaStoreImage(
                            c.getLong(idColumn),
                            MediaStoreAlbum(
                                c.getLong(albumIdColumn),
                                c.getString(albumNameColumn) ?: ""
                            )
                        )
                    )
                } while (c.moveToNext())
            }
        }
    }
}
