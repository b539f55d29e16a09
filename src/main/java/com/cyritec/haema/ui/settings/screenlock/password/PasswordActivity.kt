/*
 * The digit buttons append to the view model's input list. The observer on that list lights the
 * four dots and, once the list reaches passwordCount, compares the passcode with the first entry.
 * The first entry lives in the view model, so it survives a rotation. The activity closes only
 * when setPasswordResult holds a success.
 */
package com.cyritec.haema.ui.settings.screenlock.password

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyritec.haema.R
import com.cyritec.haema.databinding.ActivityPasswordBinding
import com.cyritec.haema.ui.lockscreen.LockScreenActivity.Companion.passwordCount
import com.cyritec.haema.util.result.successOrNull
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

/**
 * Sets a new passcode: four digits typed twice. When both match, the passcode is stored, the lock
 * is on and the activity closes; a mismatch starts over. Back leaves the stored setting as it was.
 */
class PasswordActivity : AppCompatActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityPasswordBinding.inflate(layoutInflater) }
    private val viewModel: PasswordViewModel by lifecycleScope.viewModel(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.apply {
            // After a rotation firstPasscode may already be set, so the prompt asks for the second
            // entry.
            passwordMsgText.setText(
                if (viewModel.firstPasscode == null) R.string.enterPasscode else R.string.enterPasscodeAgain
            )

            listOf(
                text1, text2, text3, text4, text5,
                text6, text7, text8, text9, text0
            ).forEach { textView ->
                textView.setOnClickListener {
                    // The digit appended is the button's own label.
                    viewModel.appendInput(textView.text.toString())
                }
            }
            delete.setOnClickListener {
                viewModel.removeInput()
            }
        }
    }

    private fun setupObservers() {
        viewModel.input.observe(this) { list ->
            binding.apply {
                // Dot n lights when at least n digits are typed; for example, three digits light
                // dots 1 to 3.
                input1.isSelected = list.isNotEmpty()
                input2.isSelected = list.size > 1
                input3.isSelected = list.size > 2
                input4.isSelected = list.size > 3

                if (list.size == passwordCount) {
                    val passcode = list.joinToString("")
                    val firstPasscode = viewModel.firstPasscode
                    when {
                        firstPasscode == null -> {
                            viewModel.firstPasscode = passcode
                            passwordMsgText.setText(R.string.enterPasscodeAgain)
                        }
                        // On a match nothing more happens here until setPasswordResult reports,
                        // and an error leaves the screen open.
                        firstPasscode == passcode -> viewModel.setPassword(passcode)
                        else -> {
                            viewModel.firstPasscode = null
                            passwordMsgText.setText(R.string.passcodeNotMatched)
                        }
                    }
                    // Every outcome clears the input. This observer then runs again with an empty
                    // list, which only turns the dots off.
                    viewModel.clearInput()
                }
            }
        }
        viewModel.setPasswordResult.observe(this) { result ->
            result.successOrNull()?.let { finish() }
        }
    }
}
