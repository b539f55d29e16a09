/*
 * Shows a restore confirmation dialog. Tapping outside the content or pressing cancel closes it.
 * The restore button posts an empty result under the key "restore" to the parent fragment manager,
 * then closes the dialog.
 */
package com.cyritec.haema.ui.backup

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogRestoreBinding
import com.cyritec.haema.util.extensions.viewBinding

class RestoreDialogFragment : DialogFragment(R.layout.dialog_restore) {

    private val binding: DialogRestoreBinding by viewBinding(DialogRestoreBinding::bind)

    // View --------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.restoreRootLayout.setOnClickListener { dismiss() }
        // 内容部分のタップで閉じないようにクリックを受け止める
        binding.restoreContentsLayout.setOnClickListener {}
        binding.restoreCancelButton.setOnClickListener { dismiss() }
        binding.restoreButton.setOnClickListener {
            // The bundle carries nothing, so listeners for "restore" react to the key alone.
            setFragmentResult("restore", bundleOf())
            dismiss()
        }
    }

}
