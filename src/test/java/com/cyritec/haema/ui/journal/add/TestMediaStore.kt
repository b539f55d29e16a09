/*
 * Fakes the platform's image content provider so Robolectric tests have a media store. Inserted
 * rows are kept in memory and get ids counted from 1. Every query returns all rows, newest first,
 * in the requested columns. A content URI's last path segment names a file in a "media" folder
 * under the cache directory, which is where openFile reads and writes. install registers the
 * provider under the "media" authority. addPhoto depends on that registration: it inserts a row,
 * then writes a small JPEG through openOutputStream, which goes to openFile.
 */
package com.cyritec.haema.ui.journal.add

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Images.Media
import java.io.File
import org.robolectric.Robolectric

/**
 * The phone's media store as a gallery app fills it: a row for each image and the image's bytes.
 * It stands in for Android's media provider, which Robolectric does not have.
 */
class TestMediaStore : ContentProvider() {

    private val rows = mutableListOf<ContentValues>()
    private val folder by lazy { File(context!!.cacheDir, "media").apply { mkdirs() } }

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids follow the insert count, so the third insert gets 3 and its returned URI ends in 3.
        // That same segment is the file name openFile uses for the image bytes.
        val id = rows.size + 1L
        rows += ContentValues(values).apply { put(Media._ID, id) }
        return ContentUris.withAppendedId(uri, id)
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor = MatrixCursor(projection).apply {
        // Selection, selection arguments and sort order are ignored. Rows are ordered by
        // DATE_ADDED descending, and each row's values are picked in projection order.
        rows.sortedByDescending { it.getAsLong(Media.DATE_ADDED) }
            .forEach { row -> addRow(projection!!.map { row.get(it) }) }
    }

    override fun getType(uri: Uri): String? =
        rows.find { it.getAsLong(Media._ID) == ContentUris.parseId(uri) }?.getAsString(Media.MIME_TYPE)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(folder, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        fun install() = Robolectric.setupContentProvider(TestMediaStore::class.java, "media")

        /** Saves a photo in the album [album] as a camera or gallery app would. */
        fun Context.addPhoto(name: String, album: String, addedAt: Long): Uri {
            val values = ContentValues().apply {
                put(Media.DISPLAY_NAME, name)
                put(Media.MIME_TYPE, "image/jpeg")
                // The bucket id comes from the album name's hashCode, so photos added under the
                // same album name share one bucket.
                put(Media.BUCKET_ID, album.hashCode().toLong())
                put(Media.BUCKET_DISPLAY_NAME, album)
                put(Media.DATE_ADDED, addedAt)
            }
            val uri = contentResolver.insert(Media.EXTERNAL_CONTENT_URI, values)!!
            val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
            contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            return uri
        }
    }
}
