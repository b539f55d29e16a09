package com.cyritec.haema.ui.settings.screenlock.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.setting.SetPasswordUseCase
import com.cyritec.haema.ui.lockscreen.LockScreenActivity
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.launch

/**
 * The digits typed so far (at most [LockScreenActivity.passwordCount]), the first entry of a new
 * passcode while it waits to be typed again, and the result of storing it.
 */
class PasswordViewModel(
    private val setPasswordUseCase: SetPasswordUseCase
) : ViewModel() {

    private val _input = MutableLiveData<List<String>>(listOf())
    val input: LiveData<List<String>> = _input

    /**
     * Null until a whole passcode has been typed once.
     */
    var firstPasscode: String? = null

    private val _setPasswordResult = MutableLiveData<Result<Unit>>()
    val setPasswordResult: LiveData<Result<Unit>> = _setPasswordResult

    fun appendInput(digit: String) {
        val current = _input.value.orEmpty()
        if (current.size < LockScreenActivity.passwordCount) _input.value = current + digit
    }

    fun removeInput() {
        _input.value = _input.value.orEmpty().dropLast(1)
    }

    fun clearInput() {
        _input.value = listOf()
    }

    /**
     * Stores the passcode and turns the lock on.
     */
    fun setPassword(password: String) {
        viewModelScope.launch {
            setPasswordUseCase(password, _setPasswordResult)
        }
    }
}
