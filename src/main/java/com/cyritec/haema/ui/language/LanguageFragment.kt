/*
 * Shows a language picker with three rows: system default, Korean and English. Tapping an
 * unchecked row opens LanguageSettingsDialogFragment inside the root layout and checks that row's
 * radio right away. The dialog answers through a fragment result: true saves the checked choice
 * through the view model, and false restores the radios from the stored setting. Success in
 * changeLanguageResult ends the process after a short delay.
 */
package com.cyritec.haema.ui.language

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.coroutineScope
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentLanguageBinding
import com.cyritec.haema.util.extensions.viewBinding
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.getData
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.scope.getLifecycleScope
import org.koin.androidx.viewmodel.scope.getViewModel
import java.util.Locale
import kotlin.system.exitProcess

class LanguageFragment : Fragment(R.layout.fragment_language) {
    private val binding: FragmentLanguageBinding by viewBinding(FragmentLanguageBinding::bind)
    private val koinScope = getLifecycleScope()
    /**
     * The Koin lifecycle scope resolves this on first access, which is in onViewCreated;
     * LazyThreadSafetyMode.NONE skips locking, so it must only be read from the main thread.
     */
    private val viewModel: LanguageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        koinScope.getViewModel<LanguageViewModel>(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupObserver()
        setupFragmentResultListener()
    }

    private fun initView() {
        // Setting a listener makes the root clickable, so touches on its empty area are consumed
        // here and do not reach views behind the fragment.
        binding.languageRootLayout.setOnClickListener {
            // Do nothing
        }

        // set back button click listener
        binding.languageBackButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // set click listener on system default language item
        binding.languageSystemDefault.setOnClickListener {
            // Tapping the row that is already checked does nothing. Otherwise the radios change
            // before the user confirms, and the result listener reverts them if the dialog
            // declines.
            if (binding.languageSystemDefaultRadioButton.isChecked.not()) {
                // navigate to language settings dialog fragment
                childFragmentManager.commit {
                    replace(
                        R.id.language_root_layout, LanguageSettingsDialogFragment()
                    )
                }
                binding.languageSystemDefaultRadioButton.isChecked = true
                binding.languageKoreanRadioButton.isChecked = false
                binding.languageEnglishRadioButton.isChecked = false
            }
        }
        // Only the row listener can change the radios, which keeps exactly one of the three
        // checked.
        binding.languageSystemDefaultRadioButton.isClickable = false

        // set click listener on Korean language item
        binding.languageKorean.setOnClickListener {
            if (binding.languageKoreanRadioButton.isChecked.not()) {
                // navigate to language settings dialog fragment
                childFragmentManager.commit {
                    replace(
                        R.id.language_root_layout, LanguageSettingsDialogFragment()
                    )
                }
                binding.languageSystemDefaultRadioButton.isChecked = false
                binding.languageKoreanRadioButton.isChecked = true
                binding.languageEnglishRadioButton.isChecked = false
            }
        }
        binding.languageKoreanRadioButton.isClickable = false

        // set click listener on English language item
        binding.languageEnglish.setOnClickListener {
            if (binding.languageEnglishRadioButton.isChecked.not()) {
                // navigate to language settings dialog fragment
                childFragmentManager.commit {
                    replace(
                        R.id.language_root_layout, LanguageSettingsDialogFragment()
                    )
                }
                binding.languageSystemDefaultRadioButton.isChecked = false
                binding.languageKoreanRadioButton.isChecked = false
                binding.languageEnglishRadioButton.isChecked = true
            }
        }
        binding.languageEnglishRadioButton.isClickable = false
    }

    private fun setupObserver() {
        // reflect current settings to radio buttons
        viewModel.language.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                // A null setting means system default. Otherwise it is compared with language
                // codes, so data "en" checks only the English radio.
                binding.languageSystemDefaultRadioButton.isChecked = result.data == null
                binding.languageKoreanRadioButton.isChecked =
                    result.data == Locale.KOREAN.language
                binding.languageEnglishRadioButton.isChecked =
                    result.data == Locale.ENGLISH.language
            }
        }

        // If changeLanguageResult is success, then exit the process
        viewModel.changeLanguageResult.observe(viewLifecycleOwner) { result ->
            if (result.successOrNull() != null) {
                // This runs in the fragment's lifecycle scope, so the exit is cancelled if the
                // fragment is destroyed before the delay ends.
                lifecycle.coroutineScope.launch {
                    // wait briefly before exiting
                    delay(250)
                    // This ends the whole process, not just this screen.
                    exitProcess(0)
                }
            }
        }
    }

    private fun setupFragmentResultListener() {
        // The listener is tied to the view lifecycle, so it only receives results while this
        // fragment's view exists.
        childFragmentManager.setFragmentResultListener(
            "language_settings_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val result =
                bundle.getBoolean("language_settins_result_key")
            // Bundle.getBoolean returns false for a missing key, so a result without that key is
            // treated as a discard.
            if (result) {
                // save changes if LanguageSettingsDialogFragment returns true
                if (binding.languageSystemDefaultRadioButton.isChecked) {
                    // The row click handlers leave exactly one radio checked, so only one of these
                    // three calls runs.
                    viewModel.changeLanguage(null)
                }
                if (binding.languageKoreanRadioButton.isChecked) {
                    viewModel.changeLanguage(Locale.KOREAN.language)
                }
                if (binding.languageEnglishRadioButton.isChecked) {
                    viewModel.changeLanguage(Locale.ENGLISH.language)
                }
            } else {
                // discard changes
                val languageSetting = viewModel.language.value?.getData()
                binding.languageSystemDefaultRadioButton.isChecked = languageSetting == null
                binding.languageKoreanRadioButton.isChecked =
                    languageSetting == Locale.KOREAN.language
                binding.languageEnglishRadioButton.isChecked =
                    languageSetting == Locale.ENGLISH.language
            }
        }
    }
}
