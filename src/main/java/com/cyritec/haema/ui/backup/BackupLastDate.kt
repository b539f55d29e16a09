/*
 * Reads the drive file's last-modified time off the main thread, then formats it into the
 * lastBackUp string shown in backupLastDate.
 */
package com.cyritec.haema.ui.backup

import android.content.Context
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentBackupBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 最後にバックアップした日時を表示する
private suspend fun showLastBackupDate(fragment: BackupFragment, binding: FragmentBackupBinding, context: Context) {
    // Only this lookup runs on Dispatchers.IO; withContext then resumes in the caller's context
    // for the view update.
    val lastModified = withContext(Dispatchers.IO) { fragment.getLastModifiedTime(fragment.drive) }

    // A null time leaves the label as it was, neither set nor cleared.
    lastModified
        ?.let { fragment.dateTimeFormatter.format(it) }
        ?.let { context.getString(R.string.lastBackUp, it) }
        ?.let { binding.backupLastDate.text = it }
}
