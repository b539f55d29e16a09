/*
 * Shows the screen-lock settings: a lock switch, a biometric switch and a change-password row.
 * Their state comes from the view model's isLocked and biometric LiveData, and user taps go back
 * to it. Turning the lock on opens PasswordActivity instead of writing state directly. Turning it
 * off asks the view model to remove the password. onResume puts the lock switch back to the last
 * held value, because a click has already flipped the switch before the password screen finishes.
 */
package com.cyritec.haema.ui.screenlock

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.cyritec.haema.R
import com.cyritec.haema.ui.screenlock.password.PasswordActivity
import com.cyritec.haema.util.extensions.viewBinding
import com.cyritec.haema.util.result.successOrNull
import com.cyritec.haema.databinding.FragmentScreenLockBinding
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class ScreenLockFragment : Fragment(R.layout.fragment_screen_lock) {
    private val binding: FragmentScreenLockBinding by viewBinding(FragmentScreenLockBinding::bind)

    /**
     * The view model is resolved through this fragment's Koin lifecycle scope, not shared with the
     * activity.
     */
    private val viewModel by lifecycleScope.viewModel<ScreenLockViewModel>(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setupObserver()
    }

    private fun init() {
        // Swallow clicks on the root layout
        binding.screenLockRootLayout.setOnClickListener { }
        binding.screenLockBackButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.screenLockSwitch.setOnClickListener {
            // When the click listener runs, isChecked already holds the new state, so true means
            // the user just turned the lock on.
            if (binding.screenLockSwitch.isChecked) {
                // The switch stays checked here even if the password screen is cancelled; onResume
                // then resets it from isLocked.
                startActivity(Intent(requireContext(), PasswordActivity::class.java))
            } else {
                viewModel.removePassword()
            }
        }
        binding.screenLockBiometricSwitch.setOnClickListener {
            // Passes the switch's new checked state straight through, so true enables and false
            // disables biometric auth.
            if (binding.screenLockBiometricSwitch.isChecked) {
                viewModel.setBiometricAuth(true)
            } else {
                viewModel.setBiometricAuth(false)
            }
        }
        binding.screenLockChangePassword.setOnClickListener {
            startActivity(Intent(requireContext(), PasswordActivity::class.java))
        }
    }

    private fun setupObserver() {
        // Only success values update the views; any other Result leaves the switch and labels as
        // they were.
        viewModel.isLocked.observe(viewLifecycleOwner) { result ->
            result.successOrNull()?.let {
                binding.screenLockSwitch.isChecked = it
                // Updates the dependent rows each time the lock state arrives, so they never
                // disagree with the switch.
                setScreenLockActivation(it)
            }
        }
        viewModel.biometric.observe(viewLifecycleOwner) { result ->
            result.successOrNull()?.let {
                binding.screenLockBiometricSwitch.isChecked = it
            }
        }
    }

    /**
     * For example, activated=false greys both labels with text_disable_placeholder, hides the
     * biometric switch and stops change-password clicks.
     */
    private fun setScreenLockActivation(activated: Boolean) {
        val colorRes = if (activated) {
            R.color.text_primary
        } else {
            R.color.text_disable_placeholder
        }
        binding.apply {
            screenLockChangePasswordText.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
            screenLockBiometricText.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
            screenLockBiometricSwitch.isVisible = activated
            // The click listener set in init makes the row clickable, and this later call
            // overrides that while the lock is off.
            screenLockChangePassword.isClickable = activated
        }
    }

    override fun onResume() {
        super.onResume()
        // The last value is used without waiting for a new emission; nothing changes while
        // isLocked is empty or not a success.
        viewModel.isLocked.value?.successOrNull()?.let {
            binding.screenLockSwitch.isChecked = it
        }
    }
}
