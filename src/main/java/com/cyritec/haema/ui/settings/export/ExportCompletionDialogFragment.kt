/*
 * Shows a dialog after an export, holding the Uri of the exported PDF, which the caller passes in
 * through instantiate as a fragment argument. Tapping outside the contents or the close button
 * removes the dialog from its parent FragmentManager. The open-file button starts a viewer for the
 * PDF and removes the dialog only once that launch succeeds.
 */
package com.cyritec.haema.ui.settings.export

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogExportCompletionBinding
import com.cyritec.haema.util.extension.viewBinding

class ExportCompletionDialogFragment : DialogFragment(R.layout.dialog_export_completion) {
    private val binding by viewBinding(DialogExportCompletionBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        binding.exportCompletionRootLayout.setOnClickListener {
            parentFragmentManager.commit {
                remove(this@ExportCompletionDialogFragment)
            }
        }

        // The empty listener makes the contents clickable, so taps inside them are consumed here
        // and never reach the root layout's dismiss listener.
        binding.exportCompletionContentsLayout.setOnClickListener { }

        binding.exportCompletionClose.setOnClickListener {
            parentFragmentManager.commit {
                remove(this@ExportCompletionDialogFragment)
            }
        }

        binding.exportCompletionOpenFile.setOnClickListener {
            // requireArguments throws if the fragment was built without instantiate; a bundle with
            // no Uri makes the tap do nothing.
            requireArguments().getParcelable<Uri>(ARG_URI)?.let { uri ->
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, "application/pdf")
                    // Lets the receiving viewer read the Uri, which it could not otherwise open.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // With no app able to show a PDF, this leaves the lambda before the removal
                    // below, so the dialog stays open.
                    return@let
                }
                parentFragmentManager.commit {
                    remove(this@ExportCompletionDialogFragment)
                }
            }
        }
    }

    companion object {
        private const val ARG_URI = "arg_uri"

        /**
         * Arguments are restored with the fragment, so the Uri survives recreation.
         */
        fun instantiate(uri: Uri): ExportCompletionDialogFragment =
            ExportCompletionDialogFragment().apply {
                arguments = bundleOf(
                    ARG_URI to uri
                )
            }
    }
}
