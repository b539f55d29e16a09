/*
 * Shows a language-settings dialog and reports the user's choice to the fragment that opened it
 * through the Fragment Result API, as a Boolean under RESULT_KEY sent with REQUEST_KEY. Tapping
 * outside the content or on cancel sends false and closes the dialog, while apply sends true
 * without closing it.
 */
package com.cyritec.haema.ui.language

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogLanguageSettingsBinding
import com.cyritec.haema.util.extensions.viewBinding

class LanguageSettingsDialogFragment :
    DialogFragment(R.layout.dialog_language_settings) {

    private val binding by viewBinding {
        DialogLanguageSettingsBinding.bind(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        with (binding) {
            languageSettingsRootLayout.setOnClickListener {
                setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to false))
                dismiss()
            }
            // The empty listener makes the content area clickable, so taps inside it are consumed
            // there instead of reaching the root listener, which would cancel.
            languageSettingsContentsLayout.setOnClickListener { }
            languageSettingsCancelButton.setOnClickListener {
                setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to false))
                dismiss()
            }
            languageSettingsApplyButton.setOnClickListener {
                setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to true))
            }
        }
    }

    companion object {
        const val REQUEST_KEY = "language_settings_request_key"
        const val RESULT_KEY = "language_settins_result_key"
    }
}
