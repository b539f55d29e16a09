/*
 * Context-based helpers for screen size, dp conversion, permissions, toasts, the trial countdown,
 * connectivity, reading the device image gallery, saving images to app files, and refreshing the
 * calendar widget. The two save functions each return a FileProvider content URI, which can be
 * shared instead of the file path.
 */
package com.cyritec.haema.util.extensions

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.MediaStore
import android.util.TypedValue
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.cyritec.haema.R
import com.cyritec.haema.model.ImageAlbum
import com.cyritec.haema.ui.widget.AppWidgetCalendarProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.ExecutionException
import kotlin.math.max

val Context.widthPixels: Int
    get() = resources.displayMetrics.widthPixels

val Context.heightPixels: Int
    get() = resources.displayMetrics.heightPixels

/**
 * Converts dp to pixels in the same way as convertDpToPx; for example, 16 dp at density 3.0 gives
 * 48.0 px.
 */
fun Context.pixelsOf(number: Number) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    number.toFloat(),
    resources.displayMetrics
)

fun Context.convertDpToPx(dp: Int): Float {

    val metrics = this.resources.displayMetrics
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        metrics
    )
}

fun Context.convertDpToPx(dp: Float): Float {

    val metrics = this.resources.displayMetrics
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        metrics
    )
}

fun Context.isPermissionGranted(permission: String): Boolean {
    val permissionResult = ContextCompat.checkSelfPermission(this, permission)
    return permissionResult == PackageManager.PERMISSION_GRANTED
}

inline fun Context.toast(
    length: Int = Toast.LENGTH_LONG,
    message: () -> String
) {
    // The message lambda is evaluated once, at the moment the toast is shown.
    Toast.makeText(this, message.invoke(), length).show()
}

fun Context.freeTrialPeriod(): Long {
    val today = Calendar.getInstance()
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    val installDate = packageInfo.firstInstallTime

    // 설치 후 경과 일수
    val between = Math.floor(((today.timeInMillis - installDate) / 86400000L).toDouble())

    // 30일 무료 체험 중 남은 일수
    return max(30 - between.toLong(), 0L)
}

fun Context.isNetworkConnected(): Boolean {
    var result = false
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // With no active network, or no capabilities for it, the result stays false.
    connectivityManager.activeNetwork?.run {
        val actNw = connectivityManager.getNetworkCapabilities(this)

        result = actNw?.run {
            // Only Wi-Fi, cellular, Ethernet and Bluetooth transports count as connected; any
            // other transport returns false.
            when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                else -> false
            }
        } == true
    }

    return result
}

fun Context.loadImages(): Map<ImageAlbum, List<Uri>> {

    val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    )
    // Sorting by DATE_ADDED descending puts the newest images first in every album list.
    val query = contentResolver.query(
        collection,
        projection,
        null,
        null,
        "${MediaStore.Images.Media.DATE_ADDED} DESC"
    )

    val images = mutableMapOf<ImageAlbum, MutableList<Uri>>()
    val allImages = mutableListOf<Uri>()

    // The all-images album uses id 0 and is inserted before the cursor is read, so it is present
    // even when the query returns null or no rows.
    images[ImageAlbum(id = 0L, name = getString(R.string.allAlbum))] = allImages

    query?.use { cursor ->
        // Cache column indices.
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val bucketIdColumn =
            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
        val bucketNameColumn =
            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        if (cursor.moveToFirst()) {
            do {
                val id = cursor.getLong(idColumn)

                val bucketId = cursor.getLong(bucketIdColumn)
                // Images with no bucket display name are grouped under a fixed fallback label.
                val bucketName = cursor.getString(bucketNameColumn) ?: "미정"

                val contentUri = ContentUris.withAppendedId(
                    collection,
                    id
                )

                // All Album.
                allImages.add(contentUri)

                val newAlbum = ImageAlbum(id = bucketId, name = bucketName)

                // Albums are matched through ImageAlbum map-key lookup. The bucket's list is
                // copied, extended and stored back under that key.
                val album = images[newAlbum]?.toMutableList() ?: mutableListOf()
                album.add(contentUri)

                images[newAlbum] = album

            } while (cursor.moveToNext())
        }
    }
    return images
}

@Throws(FileNotFoundException::class, InterruptedException::class, ExecutionException::class)
fun saveImageIntoFileFromUri(
    context: Context,
    uri: Uri,
    file: File
): Uri {
    // get() blocks the calling thread until Glide has decoded the bitmap, so this call belongs off
    // the main thread.
    val bitmap = Glide.with(context)
        .asBitmap()
        .load(uri)
        .submit()
        .get()

    file.outputStream().use {
        // Writes the image as JPEG at quality 70, whatever the source format was. The bitmap is
        // recycled right after compression and must not be used again.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it)
        bitmap.recycle()
    }

    // The authority is the package name plus ".fileprovider", and it has to match a FileProvider
    // declared for the app.
    return FileProvider.getUriForFile(
        context,
        "${context.packageName}.fileprovider",
        file
    )
}

@Throws(IOException::class)
fun saveGifIntoFileFromUri(
    context: Context,
    uri: Uri,
    file: File
): Uri {
    // Copies the raw bytes instead of decoding them, so GIF animation frames are kept. If the
    // stream cannot be opened, nothing is written, but a URI is still returned.
    context.contentResolver.openInputStream(uri)?.use { inputStream ->
        file.outputStream().use { outputStream ->
            inputStream.copyTo(outputStream)
        }
    }

    return FileProvider.getUriForFile(
        context,
        "${context.packageName}.fileprovider",
        file
    )
}


fun Context.updateAppWidget() {

    val appWidgetManager = AppWidgetManager.getInstance(this)
    val thisAppWidget = ComponentName(this, AppWidgetCalendarProvider::class.java)
    val appWidgetIds = appWidgetManager.getAppWidgetIds(thisAppWidget)

    // Sends the widget-update broadcast with every id bound to AppWidgetCalendarProvider, so each
    // placed calendar widget is asked to refresh.
    val intent = Intent(this, AppWidgetCalendarProvider::class.java)
    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)

    sendBroadcast(intent)
}
