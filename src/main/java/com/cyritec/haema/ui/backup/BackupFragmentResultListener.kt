/*
 * Creates a backup when the fragment result arrives. After the context and network checks, it zips
 * the database file and any image files into a fixed zip in the backup directory, then uploads
 * that zip to Drive. Both steps run on the IO dispatcher inside the fragment's lifecycle scope. A
 * successful upload updates the last-backup text and briefly shows a fading finish indicator.
 */
package com.cyritec.haema.ui.backup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.coroutineScope
import com.cyritec.haema.R
import com.cyritec.haema.util.extensions.isNetworkConnected
import com.cyritec.haema.util.extensions.toast
import java.io.File
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

class BackupFragmentResultListener(private val fragment: BackupFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // If the fragment has no context, nothing happens.
        val context = fragment.context ?: return
        // Without a network connection, only a toast is shown and no files are touched.
        if (!context.isNetworkConnected()) {
            fragment.toast(context.getString(R.string.networkError))
            return
        }

        // The lifecycle coroutine scope cancels this work when the fragment's lifecycle is
        // destroyed.
        fragment.lifecycle.coroutineScope.launch {
            fragment.binding.backupLoadingLayout.visibility = View.VISIBLE
            val backupDir = File(context.getExternalFilesDir(null), "backup")
            if (!backupDir.exists()) backupDir.mkdirs()

            val dbFile = context.getDatabasePath("haema.db").let { File(it.absolutePath) }
            // If the images directory is missing, or listFiles returns null, this list is empty
            // and the zip holds only the database. With three images, files has four entries, with
            // the database first.
            val imageFiles =
                File(context.getExternalFilesDir(null), "images")
                    .takeIf { it.exists() }
                    ?.listFiles()
                    .orEmpty()

            val files = listOf(dbFile) + imageFiles

            // A null zip result hides the overlay, and return@launch ends only this coroutine, so
            // the upload is skipped.
            val zipFile =
                withContext(Dispatchers.IO) {
                    val backupFile = File(backupDir, "haema_backup.zip")
                    if (!backupFile.exists()) backupFile.createNewFile()
                    fragment.zip(files, backupFile)
                }
                    ?: run {
                        fragment.binding.backupLoadingLayout.visibility = View.GONE
                        return@launch
                    }

            val uploadedFile =
                withContext(Dispatchers.IO) {
                    fragment.upload(fragment.drive, zipFile)
                }
            // The overlay is hidden whether or not the upload returned a file. A null result
            // leaves the last-backup text unchanged.
            fragment.binding.backupLoadingLayout.visibility = View.GONE

            uploadedFile?.let {
                // The upload's modified time, in epoch milliseconds, is converted to local
                // date-time in the device's default zone. For example, 0 in a UTC zone gives
                // 1970-01-01T00:00.
                val dateTime = Instant.ofEpochMilli(it.modifiedTime.value)
                    .atZone(ZoneId.of(TimeZone.getDefault().id))
                    .toLocalDateTime()
                fragment.binding.backupLastDate.text =
                    context.getString(
                        R.string.lastBackUp,
                        dateTime.format(fragment.dateTimeFormatter)
                    )
                fragment.binding.backupLoadingLayout.visibility = View.GONE
                fragment.binding.backupFinish.visibility = View.VISIBLE
                fragment.binding.backupFinish.alpha = 1F
                // The indicator starts fully opaque, waits 500 ms, then fades over 500 ms. The end
                // action hides it, so it is gone about one second later.
                fragment.binding.backupFinish
                    .animate()
                    .alpha(0F)
                    .setStartDelay(500L)
                    .setDuration(500L)
                    .withEndAction { fragment.binding.backupFinish.visibility = View.GONE }
            }
        }
    }
}
