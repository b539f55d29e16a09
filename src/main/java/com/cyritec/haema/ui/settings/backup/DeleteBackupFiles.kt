/*
 * Deletes every file in the app's external backup folder, one IO coroutine per file; if listFiles
 * returns null, nothing is launched.
 */
package com.cyritec.haema.ui.settings.backup

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun BackupRestoreFragment.deleteBackupFiles(scope: CoroutineScope) {
    File(requireContext().getExternalFilesDir(null), "backup").listFiles()?.forEach { f ->
        scope.launch(Dispatchers.IO) { f.delete() }
    }
}
