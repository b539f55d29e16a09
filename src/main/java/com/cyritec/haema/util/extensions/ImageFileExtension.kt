/*
 * Copies an image from a content URI into the image folder as a full-quality JPEG, keeps its EXIF
 * orientation, and returns a FileProvider URI for the copy. Any exception is reported to
 * Crashlytics, and the function then returns null.
 */
package com.cyritec.haema.util.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.File
import java.io.FileOutputStream

fun Context.saveImageFileFromUri(uri: Uri, fileName: String): Uri? {
  try {
    val destination = File(imageDirectory, fileName)

    contentResolver.openFileDescriptor(uri, "r")?.use { pfd ->
      val ei: ExifInterface? = contentResolver.openInputStream(uri)?.use { inputStream ->
        ExifInterface(inputStream)
      }

      val bitmap = BitmapFactory.decodeFileDescriptor(pfd.fileDescriptor)
      FileOutputStream(destination).use { outputStream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
      }

      ei?.let { exif ->
        val orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION)
        // Only the orientation tag is restored, so viewers rotate the copy the same way they
        // rotate the source.
        if (orientation != null) {
          ExifInterface(destination.absolutePath).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, orientation)
          }.saveAttributes()
        }
      }
    }

    val wrappedUri = FileProvider.getUriForFile(
        applicationContext,
        packageName + ".fileprovider",
        destination
    )

    return wrappedUri
  } catch (e: Exception) {
    Firebase.crashlytics.recordException(e)
  }
  return null
}
