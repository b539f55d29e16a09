/*
 * Shows a completion dialog after an export, keeping the exported file's Uri in its arguments so
 * the Uri survives recreation. Taps outside the content area or on the close button remove the
 * fragment with a parent fragment manager transaction. The open-file button launches a viewer for
 * the Uri as a PDF with read permission granted, then removes the dialog the same way.
 */
package com.cyritec.haema.ui.export

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogExportCompletionBinding
import com.cyritec.haema.util.extensions.viewBinding

class ExportCompletionDialogFragment : DialogFragment(R.layout.dialog_export_completion) {

    private val binding by viewBinding(DialogExportCompletionBinding::bind)

    companion object {
        private const val ARG_URI: String = "arg_uri"

        // Use this to create the dialog, since the open-file click reads the Uri from the
        // arguments set here.
        fun instantiate(uri: Uri): ExportCompletionDialogFragment =
            ExportCompletionDialogFragment().apply { arguments = bundleOf(ARG_URI to uri) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() = with(binding) {
        // The root fills the dialog, and the empty listener on the contents layout keeps taps
        // inside the card from reaching it.
        exportCompletionRootLayout.setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this@ExportCompletionDialogFragment)
                .commit()
        }
        // Consume click event
        exportCompletionContentsLayout.setOnClickListener { }
        exportCompletionClose.setOnClickListener {
            parentFragmentManager
                .beginTransaction()
                .remove(this@ExportCompletionDialogFragment)
                .commit()
        }

        exportCompletionOpenFile.setOnClickListener {
            val uri = requireArguments().getParcelable<Uri>(ARG_URI)
            // If the Uri is missing, the click does nothing and the dialog stays open.
            uri?.let { safeUri ->
                Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(safeUri, "application/pdf")
                    // Lets the receiving app read a content Uri owned by this app without holding
                    // a permission of its own.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                    .also { startActivity(it) }

                parentFragmentManager
                    .beginTransaction()
                    .remove(this@ExportCompletionDialogFragment)
                    .commit()
            }
        }
    }
}
