package com.cyritec.haema.ui.settings.backup

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Deletes every file in the app's external "backup" directory, each on the IO dispatcher.
 */
fun CoroutineScope.deleteBackupFiles(fragment: BackupRestoreFragment) {
    // listFiles returns null when the directory is missing, so nothing is deleted; each delete
    // runs independently and its result is ignored.
    File(fragment.requireContext().getExternalFilesDir(null), "backup")
        .listFiles()?.forEach { file ->
            launch(Dispatchers.IO) { file.delete() }
        }
}
