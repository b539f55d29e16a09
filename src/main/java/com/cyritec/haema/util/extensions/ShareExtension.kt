/*
 * Shares a view as a JPEG. The view is drawn onto a taller bitmap over the app background, the
 * bitmap is written to a share folder in the cache, and the system chooser opens with a
 * FileProvider URI. Drawing runs on the Default dispatcher and file work on the IO dispatcher. The
 * intent is then built and started back in the caller's coroutine context.
 */
package com.cyritec.haema.util.extensions

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.cyritec.haema.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

internal suspend fun Activity.shareViewAsImage(
    view: View,
    tempFileName: String = "haema_share_${System.currentTimeMillis()}.jpg",
) {
  val bitmap = withContext(Dispatchers.Default) {
    val width = view.width
    // Adds 48dp in total, split evenly above and below the view.
    val height = view.height + px(48).roundToInt()
    val returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(returnedBitmap)

    // The color resource is loaded as a drawable and fills the whole bitmap, padding included,
    // before the view is drawn on top.
    val bg = ContextCompat.getDrawable(this@shareViewAsImage, R.color.background_base)
    bg?.let {
      it.setBounds(0, 0, width, height)
      it.draw(canvas)
    }

    // With a 300 px view and 96 px of padding, height is 396 and the view is drawn starting at y =
    // 48.
    val centerY = (height - view.height) / 2f
    canvas.translate(0f, centerY)
    view.draw(canvas)
    returnedBitmap
  }

  val uriForFile = withContext(Dispatchers.IO) {
    val shareFilePath = File(cacheDir, "share")

    // Clears the files of earlier shares.
    if (shareFilePath.exists()) {
      shareFilePath.deleteRecursively()
    }
    shareFilePath.mkdirs()

    val myFile = File(shareFilePath, tempFileName)
    FileOutputStream(myFile).use { fileOutputStream ->
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
    }
    FileProvider.getUriForFile(this@shareViewAsImage, "$packageName.fileprovider", myFile)
  }

  val shareIntent = Intent()
  shareIntent.action = Intent.ACTION_SEND
  shareIntent.type = "image/*"
  shareIntent.setDataAndType(uriForFile, contentResolver.getType(uriForFile))
  // Lets the receiving app read the URI without holding any storage permission.
  shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
  shareIntent.putExtra(Intent.EXTRA_STREAM, uriForFile)
  startActivity(Intent.createChooser(shareIntent, null))
}
