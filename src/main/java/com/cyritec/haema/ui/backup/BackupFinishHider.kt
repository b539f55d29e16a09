/*
 * Runnable that sets backupFinish to GONE, so the icon is hidden and also takes no layout space.
 */
package com.cyritec.haema.ui.backup

import android.view.View
import com.cyritec.haema.databinding.FragmentBackupBinding

// Hide finish icon
private class BackupFinishHider(private val binding: FragmentBackupBinding) : Runnable {
    override fun run() {
        binding.backupFinish.visibility = View.GONE
    }
}
