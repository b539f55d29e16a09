/*
 * Restores a backup. It shows the loading overlay, makes sure the backup and image directories
 * exist, and downloads the Drive backup into a fixed zip file on the IO dispatcher. It then unzips
 * that file over the database path and the image directory. On success the process exits; if the
 * download returns null or the unzip fails, the overlay is hidden again. The views are changed
 * outside the IO blocks, so the caller's context must be one that is allowed to change views.
 */
package com.cyritec.haema.ui.backup

import android.content.Context
import android.view.View
import java.io.File
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackupFragmentRestoreJob(private val fragment: BackupFragment, private val context: Context) {
    suspend fun restore() {
        fragment.binding.backupLoadingLayout.visibility = View.VISIBLE

        val backupDir = File(context.getExternalFilesDir(null), "backup")
        if (!backupDir.exists()) backupDir.mkdirs()
        val databasePath = context.getDatabasePath("haema.db")
        val imageDirectory = File(context.getExternalFilesDir(null), "images")
        if (!imageDirectory.exists()) imageDirectory.mkdirs()

        // A null download result hides the overlay and returns from restore, so the unzip is never
        // attempted.
        val downloadedFile =
            withContext(Dispatchers.IO) {
                val backupFile = File(backupDir, "haema_backup.zip")
                if (!backupFile.exists()) backupFile.createNewFile()
                fragment.download(fragment.drive, backupFile)
            }
                ?: run {
                    fragment.binding.backupLoadingLayout.visibility = View.GONE
                    return
                }

        val unzipSuccess =
            withContext(Dispatchers.IO) {
                fragment.unzip(
                    downloadedFile,
                    databasePath,
                    imageDirectory
                )
            }
        // exitProcess does not return, so nothing after this branch runs once the unzip succeeds.
        if (unzipSuccess) {
            // Terminate the process once the backup has been restored
            exitProcess(0)
        } else {
            fragment.binding.backupLoadingLayout.visibility = View.GONE
        }
    }
}
