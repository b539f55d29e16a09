/*
 * Shows a restore confirmation dialog that uses the BackupViewModel scoped to its parent fragment,
 * so the restore runs in the parent's view model. Tapping outside the content or pressing cancel
 * only dismisses the dialog, while confirming calls performRestore and then dismisses.
 */
package com.cyritec.haema.ui.settings.backup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogRestoreBinding
import com.cyritec.haema.util.extension.viewBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ConfirmRestoreDialogFragment : DialogFragment(R.layout.dialog_restore) {

    private val binding by viewBinding(DialogRestoreBinding::bind)

    /**
     * Lazy, so requireParentFragment runs on first use after the dialog is attached; it throws if
     * there is no parent fragment.
     */
    private val viewModel: BackupViewModel by lazy {
        requireParentFragment().getViewModel<BackupViewModel>()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.apply {

            restoreRootLayout.setOnClickListener {
                dismiss()
            }

            restoreContentsLayout.setOnClickListener {
                // 여기서 이벤트 전달을 하지 않아 RootLayout까지 이벤트가 전달되지 않음.
                // 따라서 다이얼로그가 종료되지 않음.
            }

            restoreCancelButton.setOnClickListener {
                dismiss()
            }

            // The restore is requested before dismiss, so the call is made while the dialog is
            // still attached to its parent.
            restoreButton.setOnClickListener {
                viewModel.performRestore()
                dismiss()
            }
        }
    }
}
