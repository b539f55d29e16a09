/*
 * Asks the user to confirm a backup. OK makes the parent's BackupViewModel emit its back-up event,
 * while Cancel or a tap on the outer layout just closes the dialog.
 */
package com.cyritec.haema.ui.settings.backup

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogBackupBinding
import com.cyritec.haema.util.extension.viewBinding

import org.koin.androidx.viewmodel.ext.android.getViewModel

class ConfirmBackupDialogFragment : DialogFragment(R.layout.dialog_backup) {

    private val binding by viewBinding(DialogBackupBinding::bind)

    /**
     * Taken from the parent fragment so the dialog shares the BackupViewModel instance the parent
     * observes. Because it is lazy, the lookup waits until the first use.
     */
    private val viewModel by lazy { requireParentFragment().getViewModel<BackupViewModel>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.backupRootLayout.setOnClickListener {
            dismiss()
        }
        binding.backupContentsLayout.setOnClickListener {
            // Intentionally empty: clicks on the contents don't dismiss the dialog
        }
        binding.backupCancelButton.setOnClickListener {
            dismiss()
        }
        binding.backupOkButton.setOnClickListener {
            // The emit runs in viewModelScope, so the dismiss that follows does not cancel it.
            viewModel.performBackUp()
            dismiss()
        }
    }
}
