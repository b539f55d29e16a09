/*
 * Shows a three-option dark-mode picker and keeps it in step with the stored UI mode. Tapping a
 * row forwards the tap to that row's radio button, and each radio click sends "default", "light"
 * or "dark" to the view model. The radio group's selection is set from the view model's uiMode
 * LiveData, which is observed with viewLifecycleOwner so updates stop when the view is destroyed.
 */
package com.cyritec.haema.ui.settings.darkmode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentDarkModeBinding
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.result.successOrNull
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class DarkModeFragment : Fragment(R.layout.fragment_dark_mode) {
    private val binding by viewBinding(FragmentDarkModeBinding::bind)
    private val viewModel: DarkModeViewModel by lifecycleScope.viewModel(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupObserver()
    }

    private fun initView() {
        // Swallow clicks on the root so they don't fall through to views beneath
        binding.darkModeRootLayout.setOnClickListener {}

        binding.darkModeBackButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.darkModeDefault.setOnClickListener {
            // performClick runs the radio's own click listener, so a row tap and a radio tap both
            // reach updateUIMode by the same path.
            binding.darkModeDefaultRadio.performClick()
        }

        binding.darkModeLight.setOnClickListener {
            binding.darkModeLightRadio.performClick()
        }

        binding.darkModeDark.setOnClickListener {
            binding.darkModeDarkRadio.performClick()
        }

        binding.darkModeDefaultRadio.setOnClickListener {
            // These strings must match the values checked in setupObserver, or a stored mode would
            // select no radio.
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
        viewModel.uiMode.observe(viewLifecycleOwner) {
            // A non-success result, or a success holding null, leaves the current selection
            // unchanged.
            val uiMode = it.successOrNull() ?: return@observe
            // Any other string matches no branch, so the group keeps its current selection.
            when (uiMode) {
                "default" -> binding.darkModeRadioGroup.check(binding.darkModeDefaultRadio.id)
                "light" -> binding.darkModeRadioGroup.check(binding.darkModeLightRadio.id)
                "dark" -> binding.darkModeRadioGroup.check(binding.darkModeDarkRadio.id)
            }
        }
    }
}
