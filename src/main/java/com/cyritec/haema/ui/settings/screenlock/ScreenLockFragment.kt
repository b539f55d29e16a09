/*
 * Shows the screen-lock settings screen, with a lock switch, a biometric switch and a
 * change-password row. The view reads its state only from ScreenLockViewModel LiveData. Turning
 * the lock on, or tapping change password, opens PasswordActivity. Turning it off asks the view
 * model to remove the password. The observers push the stored values back into the switches and
 * grey out the dependent controls while the lock is off.
 */
package com.cyritec.haema.ui.settings.screenlock

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentScreenLockBinding
import com.cyritec.haema.ui.settings.screenlock.password.PasswordActivity
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.result.successOrNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScreenLockFragment : Fragment(R.layout.fragment_screen_lock) {

    private val binding by viewBinding { FragmentScreenLockBinding.bind(it) }

    private val viewModel by viewModel<ScreenLockViewModel>()

    /**
     * 生命周期方法 - Fragment 创建后
     *
     * 初始化数据
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setupObserver()
    }

    /**
     * 初始化视图
     */
    private fun init() {
        // An empty listener makes the root clickable, so taps are consumed here instead of
        // reaching the views beneath.
        binding.screenLockRootLayout.setOnClickListener { }

        binding.screenLockBackButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // A click listener is used instead of a checked-change listener, so the observers setting
        // isChecked do not trigger these actions; isChecked already holds the new state here.
        binding.screenLockSwitch.setOnClickListener {
            if (binding.screenLockSwitch.isChecked) {
                startActivity(Intent(requireContext(), PasswordActivity::class.java))
            } else {
                viewModel.removePassword()
            }
        }

        // Passes the just-toggled state straight to the view model.
        binding.screenLockBiometricSwitch.setOnClickListener {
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
        // Non-success results are skipped, leaving the switch as it was.
        viewModel.useScreenLock.observe(viewLifecycleOwner) { result ->
            result.successOrNull()?.let { useScreenLock ->
                binding.screenLockSwitch.isChecked = useScreenLock
                setScreenLockActivation(useScreenLock)
            }
        }

        viewModel.biometric.observe(viewLifecycleOwner) { result ->
            result.successOrNull()?.let { biometric ->
                binding.screenLockBiometricSwitch.isChecked = biometric
            }
        }
    }

    /**
     * When the lock is off, the dependent text is greyed, the biometric switch is hidden and
     * change password stops responding.
     */
    private fun setScreenLockActivation(activated: Boolean) {
        val color = if (activated) R.color.text_primary else R.color.text_disable_placeholder
        binding.screenLockChangePasswordText.setTextColor(
            ContextCompat.getColor(requireContext(), color)
        )
        binding.screenLockBiometricText.setTextColor(
            ContextCompat.getColor(requireContext(), color)
        )
        binding.screenLockBiometricSwitch.visibility = if (activated) View.VISIBLE else View.GONE
        binding.screenLockChangePassword.isClickable = activated
    }

    /**
     * 生命周期方法 - Fragment 重新回到前台
     */
    override fun onResume() {
        super.onResume()

        // Re-applies the cached value, so a switch turned on before opening PasswordActivity
        // reverts unless the value changed.
        viewModel.useScreenLock.value?.successOrNull()?.let { screenLock ->
            binding.screenLockSwitch.isChecked = screenLock
        }

    }

}
