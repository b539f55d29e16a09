/*
 * Shows a full-screen confirm dialog and reports the user's choice to the parent as a boolean
 * fragment result, then closes itself. Tapping outside the contents or pressing cancel sends
 * false; pressing apply sends true.
 */
package com.cyritec.haema.ui.settings.language

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogLanguageSettingsBinding
import com.cyritec.haema.util.extension.viewBinding

class LanguageSettingsDialogFragment : DialogFragment(R.layout.dialog_language_settings) {
    private val binding by viewBinding<DialogLanguageSettingsBinding>(DialogLanguageSettingsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        binding.run {
            languageSettingsRootLayout.setOnClickListener {
                // The result is set before dismiss, so the parent's listener receives it while the
                // dialog closes.
                setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to false))
                dismiss()
            }

            // This empty listener consumes taps inside the contents, so they do not reach the root
            // layout's listener, which would count as a cancel.
            languageSettingsContentsLayout.setOnClickListener { }

            languageSettingsCancelButton.setOnClickListener {
                setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to false))
                dismiss()
            }

            languageSettingsApplyButton.setOnClickListener {
                setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to true))
                dismiss()
            }
        }
    }

    companion object {
        /**
         * LanguageFragment listens with these same constants, so changing a value here still keeps
         * both sides in step.
         */
        const val REQUEST_KEY = "language_settings_request_key"
        const val RESULT_KEY = "language_settins_result_key"
    }
}
