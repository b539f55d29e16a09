/*
 * Lets the user pick between the system default, Korean and English, and asks for confirmation
 * before applying the change. Tapping a row that is not yet selected checks its radio button right
 * away and shows the confirm dialog over the root layout. The dialog's answer comes back through
 * the child fragment manager's result listener. Apply passes the checked row's language code to
 * the view model; cancel resets the buttons from the view model's current language. When the view
 * model reports a successful change, the process is ended after a short delay.
 */
package com.cyritec.haema.ui.settings.language

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.coroutineScope
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentLanguageBinding
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.data
import com.cyritec.haema.util.result.successOrNull
import java.util.Locale
import kotlin.system.exitProcess
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class LanguageFragment : Fragment(R.layout.fragment_language) {
    private val viewModel by lifecycleScope.viewModel<LanguageViewModel>(this)
    private val binding by viewBinding<FragmentLanguageBinding>(FragmentLanguageBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        setupObserver()
        setupFragmentResultListener()
    }

    private fun initView() {
        binding.run {
            // Consume clicks so they don't reach views underneath
            languageRootLayout.setOnClickListener { }

            languageBackButton.setOnClickListener { requireActivity().onBackPressed() }

            // Each row handler runs only when its button is unchecked, so tapping the current
            // choice opens no dialog. The buttons are switched before the dialog answers, so the
            // result listener reads the pending choice from them rather than from the view model.
            languageSystemDefault.setOnClickListener {
                if (!languageSystemDefaultRadioButton.isChecked) {
                    childFragmentManager.commit {
                        replace(
                            R.id.language_root_layout,
                            LanguageSettingsDialogFragment(),
                        )
                    }

                    languageSystemDefaultRadioButton.isChecked = true
                    languageKoreanRadioButton.isChecked = false
                    languageEnglishRadioButton.isChecked = false
                }
            }
            // Clicks on the radio button itself are disabled, so the row handler is the only place
            // where the selection changes.
            languageSystemDefaultRadioButton.isClickable = false

            languageKorean.setOnClickListener {
                if (!languageKoreanRadioButton.isChecked) {
                    childFragmentManager.commit {
                        replace(
                            R.id.language_root_layout,
                            LanguageSettingsDialogFragment(),
                        )
                    }

                    languageSystemDefaultRadioButton.isChecked = false
                    languageKoreanRadioButton.isChecked = true
                    languageEnglishRadioButton.isChecked = false
                }
            }
            languageKoreanRadioButton.isClickable = false

            languageEnglish.setOnClickListener {
                if (!languageEnglishRadioButton.isChecked) {
                    childFragmentManager.commit {
                        replace(
                            R.id.language_root_layout,
                            LanguageSettingsDialogFragment(),
                        )
                    }

                    languageSystemDefaultRadioButton.isChecked = false
                    languageKoreanRadioButton.isChecked = false
                    languageEnglishRadioButton.isChecked = true
                }
            }
            languageEnglishRadioButton.isClickable = false
        }
    }

    private fun setupObserver() {
        // Only a Success result updates the buttons; any other result leaves the current checks as
        // they are.
        viewModel.language.observe(viewLifecycleOwner) { language ->
            if (language is Result.Success) {
                binding.run {
                    // A null code means system default. A code that is neither "ko" nor "en"
                    // leaves all three buttons unchecked.
                    languageSystemDefaultRadioButton.isChecked = language.data == null
                    languageKoreanRadioButton.isChecked = language.data == Locale.KOREAN.language
                    languageEnglishRadioButton.isChecked = language.data == Locale.ENGLISH.language
                }
            }
        }

        viewModel.changeLanguageResult.observe(viewLifecycleOwner) { setLanguageCodeResult ->
            if (setLanguageCodeResult.successOrNull() != null) {
                // End the process shortly after the language was changed
                lifecycle.coroutineScope.launch {
                    delay(250)
                    exitProcess(0)
                }
            }
        }
    }

    private fun setupFragmentResultListener() {
        childFragmentManager.setFragmentResultListener(
            LanguageSettingsDialogFragment.REQUEST_KEY,
            viewLifecycleOwner,
        ) { _, result ->
            val apply = result.getBoolean(LanguageSettingsDialogFragment.RESULT_KEY)

            if (apply) {
                binding.run {
                    // This `when` has no else branch, so nothing is applied if no button is
                    // checked.
                    when {
                        languageSystemDefaultRadioButton.isChecked -> viewModel.changeLanguage(null)
                        languageKoreanRadioButton.isChecked -> viewModel.changeLanguage(Locale.KOREAN.language)
                        languageEnglishRadioButton.isChecked -> viewModel.changeLanguage(Locale.ENGLISH.language)
                    }
                }
            } else {
                // If the LiveData has no value yet, the language is null and the system default
                // button is checked again.
                val language = viewModel.language.value?.data

                binding.run {
                    languageSystemDefaultRadioButton.isChecked = language == null
                    languageKoreanRadioButton.isChecked = language == Locale.KOREAN.language
                    languageEnglishRadioButton.isChecked = language == Locale.ENGLISH.language
                }
            }
        }
    }
}
