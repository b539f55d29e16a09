/*
 * Shows a passcode pad and lets the user through by finishing itself once the typed digits match
 * the stored password or a biometric prompt succeeds. Digit and delete taps go to the view model.
 * Its input list drives the four indicator dots and the match check. Its useBiometric result
 * decides whether the system biometric prompt opens.
 */
package com.cyritec.haema.ui.lockscreen

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.cyritec.haema.R
import com.cyritec.haema.databinding.ActivityPasswordBinding
import com.cyritec.haema.util.result.successOr
import com.cyritec.haema.util.result.successOrNull
import java.util.concurrent.Executor
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class LockScreenActivity : AppCompatActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityPasswordBinding.inflate(layoutInflater) }
    private val viewModel: LockScreenViewModel by lifecycleScope.viewModel(this)
    /**
     * These three are assigned only inside biometricAuthentication, so reading them before that
     * runs throws.
     */
    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.apply {
            passwordMsgText.setText(R.string.enterPasscode)

            // Each button's own label is the text appended, so every label must be exactly one
            // digit.
            listOf(
                text1, text2, text3, text4, text5,
                text6, text7, text8, text9, text0
            ).forEach { textView ->
                textView.setOnClickListener {
                    appendInputText(textView.text.toString())
                }
            }
            delete.setOnClickListener {
                removeInputText()
            }
        }
    }

    private fun biometricAuthentication() {
        executor = ContextCompat.getMainExecutor(this) // Executor의 종류는 모르겠지만 메인 스레드에서 실행시키는 것으로 보임
        val biometricPromptCallback = object : BiometricPrompt.AuthenticationCallback() {
            // Errors, including a tap on the negative "use passcode" button, are only logged,
            // leaving the passcode pad as the way in.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Log.d("@@@", "error $errString")
            }
            // A non-matching biometric keeps the prompt open for another try.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Log.d("@@@", "failed")
            }
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Log.d("@@@", "succeeded")
                finish()
            }
        }
        biometricPrompt = BiometricPrompt(this, executor, biometricPromptCallback)
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometricAuthentication))
            .setDescription(getString(R.string.biometricDescription))
            .setNegativeButtonText(getString(R.string.usePasscode))
            .setConfirmationRequired(false)
            .build()
        biometricPrompt.authenticate(promptInfo)
    }

    private fun appendInputText(text: String) = viewModel.appendInput(text)

    private fun removeInputText() = viewModel.removeInput()

    private fun setupObservers() {
        // The prompt starts on each emission whose result is a success holding true; any other
        // result leaves only the pad.
        viewModel.useBiometric.observe(this) { result ->
            if (result.successOrNull() == true) { biometricAuthentication() }
        }
        viewModel.input.observe(this) { list ->
            binding.apply {
                // Dots fill left to right: with two digits typed, input1 and input2 are selected
                // and input3 and input4 are not.
                input1.isSelected = list.isNotEmpty()
                input2.isSelected = list.size > 1
                input3.isSelected = list.size > 2
                input4.isSelected = list.size > 3

                // The check runs only at exactly four digits. For example, 1, 2, 3, 4 join to
                // "1234" and are compared with the stored password; a null password value never
                // matches.
                if (list.size == passwordCount) {
                    if (viewModel.password.value?.successOr("") == list.joinToString("")) {
                        finish()
                    } else {
                        binding.passwordMsgText.setText(R.string.passcodeNotMatched)
                        // Clearing starts a fresh attempt, while the mismatch message stays shown.
                        viewModel.clearInput()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // finishAffinity closes this activity and those beneath it in the task, so back cannot
        // reveal the screens behind the lock.
        finishAffinity()
    }

    override fun onStop() {
        super.onStop()
        // The lock screen finishes whenever it is no longer visible, so it does not stay in the
        // back stack.
        finish()
    }

    companion object {
        /**
         * Passcode length, matching the four indicator views.
         */
        const val passwordCount = 4
    }
}
