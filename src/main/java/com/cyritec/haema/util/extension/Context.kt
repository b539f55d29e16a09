/*
 * Android Context helpers used across the app: dp to pixel conversion, permission and network
 * checks, toasts, a countdown of trial days, a scan of the gallery grouped by album, copying
 * picked media into app files shared through a FileProvider, and refreshing the calendar
 * home-screen widget. Each function stands alone. The only state they reach is the system
 * services, content resolver, package info and resources of the receiving Context.
 */
package com.cyritec.haema.util.extension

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
import java.util.Calendar

import kotlin.math.max

/**
 * Both screen sizes are read from the display metrics on every access and are never cached.
 */
val Context.widthPixels
    get() = resources.displayMetrics.run { widthPixels }

val Context.heightPixels
    get() = resources.displayMetrics.run { heightPixels }

/**
 * Scales the value by the display density, so with density 2.0 a value of 8 gives 16f. The two
 * convertDpToPx overloads below compute the same result.
 */
fun Context.pixelsOf(number: Number): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        number.toFloat(),
        resources.displayMetrics
    )
}

fun Context.convertDpToPx(dp: Int): Float {
    val displayMetrics = resources.displayMetrics
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(), displayMetrics
    )
    return px
}

fun Context.convertDpToPx(dp: Float): Float {
    val displayMetrics = resources.displayMetrics
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp, displayMetrics
    )
    return px
}

fun Context.isPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED

/**
 * The message lambda runs at once to build the text, and the toast stays up for the long duration
 * unless another length is passed.
 */
fun Context.toast(length: Int = Toast.LENGTH_LONG, message: () -> String) =
    Toast.makeText(this, message(), length).show()

// Days left of the 30-day trial, counted from the first install
@Suppress("DEPRECATION")
fun Context.freeTrialPeriod(): Long {
    val installTime = packageManager.getPackageInfo(
        packageName,
        0
    ).firstInstallTime
    val now = Calendar.getInstance().timeInMillis
    val diff = now - installTime
    // Elapsed time is turned into whole days by integer division. Forty-five hours after install
    // gives 1 day, so 29 are left. Past 30 days the result is clamped to 0 rather than going
    // negative.
    return max(30 - diff / (1000 * 60 * 60 * 24), 0L)
}

/**
 * Returns false when there is no active network or its capabilities can't be read. Otherwise it
 * returns true only if that network uses Wi-Fi, cellular, Ethernet or Bluetooth transport.
 */
fun Context.isNetworkConnected(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    //NetworkCapabilities 를 이용한 네트워크 두절 파악
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
        else -> false
    }
}

/**
 * Scans external images newest first and maps each album to its image content URIs. The pseudo
 * album with id 0 and the all-albums name holds the shared images list, so it gathers every URI in
 * query order. That entry is always present, with an empty list if the query returns null or no
 * rows.
 */
fun Context.loadImages(): Map<ImageAlbum, List<Uri>> {
    val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    )
    val images = mutableListOf<Uri>()
    val fromEntry = ImageAlbum(
        0L,
        getString(R.string.allAlbum),
    ) to images
    val allImgs = mutableMapOf(fromEntry)
    contentResolver.query(
        uri,
        projection,
        null,
        null,
        MediaStore.Images.Media.DATE_ADDED + " DESC"
    )?.use { cursor ->
        if (cursor.moveToFirst()) {
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
            val bucketNameColumn = cursor.getColumnIndexOrThrow(
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            )
            do {
                val contentUri = ContentUris.withAppendedId(
                    uri,
                    cursor.getLong(idColumn)
                )
                val imageAlbum = ImageAlbum(
                    cursor.getLong(bucketIdColumn),
                    cursor.getString(bucketNameColumn) ?: "미정"
                )
                images.add(contentUri)
                // Copies the album's current list, appends the URI and stores the copy back, so
                // the album's list is replaced on every row. A bucket seen for the first time
                // starts a one-element list.
                allImgs[imageAlbum] = allImgs[imageAlbum]
                    ?.toMutableList()
                    ?.apply { add(contentUri) }
                    ?: mutableListOf<Uri>().apply { add(contentUri) }
            } while (cursor.moveToNext())
        }
    }
    return allImgs
}

fun saveImageIntoFileFromUri(context: Context, uri: Uri, file: File): Uri {
    // submit().get() blocks until Glide has decoded the bitmap, so this must run off the main
    // thread. A failed load surfaces as an exception from get().
    Glide.with(context).asBitmap().load(uri).submit().get().let { bitmap ->
        file.outputStream().use {
            // Re-encodes as JPEG at quality 70 whatever the source format was, and overwrites the
            // target file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it)
            bitmap.recycle()
        }
    }
    // The authority is the package name plus .fileprovider. getUriForFile throws unless a provider
    // with that authority is declared and the file lies in one of its configured paths.
    return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
}

fun saveGifIntoFileFromUri(context: Context, uri: Uri, file: File): Uri {
    // Copies the bytes unchanged so the GIF keeps its frames. If the stream can't be opened
    // nothing is written, yet the URI for the file is still returned.
    context.contentResolver.openInputStream(uri)?.use { fis ->
        file.outputStream().use {
            fis.copyTo(it)
        }
    }
    return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
}

/**
 * Sends the standard widget update action, with the ids of every placed calendar widget, straight
 * to the provider so each one refreshes. With no widgets placed, the id array is empty.
 */
fun Context.updateAppWidget() {
    val appWidgetManager = AppWidgetManager.getInstance(this)
    val componentName = ComponentName(this, AppWidgetCalendarProvider::class.java)
    val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(componentName)
    val intent = Intent(this, AppWidgetCalendarProvider::class.java).apply {
        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
    }
    sendBroadcast(intent)
}
