/*
 * Lets the user choose between the default, light and dark display modes on a full-screen page.
 * Tapping a row forwards to that row's radio button, and each radio click sends its mode string to
 * the view model. The view model's uiMode LiveData decides which radio in the group is checked.
 * The observer is tied to the view lifecycle, so it stops when the view goes away.
 */
package com.cyritec.haema.ui.darkmode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentDarkModeBinding
import com.cyritec.haema.util.extensions.viewBinding
import com.cyritec.haema.util.result.successOrNull
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class DarkModeFragment : Fragment(R.layout.fragment_dark_mode) {
    private val binding by viewBinding(FragmentDarkModeBinding::bind)

    /**
     * Created lazily from the fragment's Koin lifecycle scope, so the first use resolves it along
     * with its use cases.
     */
    private val viewModel by lifecycleScope.viewModel<DarkModeViewModel>(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupObserver()
    }

    private fun initView() {
        binding.darkModeRootLayout.setOnClickListener {
            // consumes clicks so they don't pass through to views behind
        }
        binding.darkModeBackButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Calling performClick on the radio means a row tap and a direct radio tap run the same
        // listener below.
        binding.darkModeDefault.setOnClickListener {
            binding.darkModeDefaultRadio.performClick()
        }
        binding.darkModeLight.setOnClickListener {
            binding.darkModeLightRadio.performClick()
        }
        binding.darkModeDark.setOnClickListener {
            binding.darkModeDarkRadio.performClick()
        }

        // These strings must match the cases in setupObserver; any other value would leave no
        // radio checked.
        binding.darkModeDefaultRadio.setOnClickListener {
            viewModel.updateUIMode("default")
        }
        binding.darkModeLightRadio.setOnClickListener {
            viewModel.updateUIMode("light")
        }
        binding.darkModeDarkRadio.setOnClickListener {
            viewModel.updateUIMode("dark")
        }
    }

    private fun setupObserver() {
        // Results for which successOrNull returns null are ignored, as are unmatched strings, so
        // the current check stays as it is.
        viewModel.uiMode.observe(viewLifecycleOwner) { result ->
            result.successOrNull()?.let { uiMode ->
                when (uiMode) {
                    "default" -> {
                        // RadioGroup.check also unchecks whichever radio in the group was checked
                        // before.
                        binding.darkModeRadioGroup.check(binding.darkModeDefaultRadio.id)
                    }
                    "light" -> {
                        binding.darkModeRadioGroup.check(binding.darkModeLightRadio.id)
                    }
                    "dark" -> {
                        binding.darkModeRadioGroup.check(binding.darkModeDarkRadio.id)
                    }
                }
            }
        }
    }

}
