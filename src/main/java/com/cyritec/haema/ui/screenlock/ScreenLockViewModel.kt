/*
 * Holds the lock and biometric settings as Result LiveData and loads both once, when the view
 * model is created. Changes go through use cases launched in viewModelScope. They do not write to
 * the LiveData here, so any refresh depends on the use cases. The fragment observes both LiveData
 * and calls the two setters from its switches.
 */
package com.cyritec.haema.ui.screenlock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.invoke
import com.cyritec.haema.domain.usecase.setting.GetIsLockedUseCase
import com.cyritec.haema.domain.usecase.setting.GetUseBiometricUseCase
import com.cyritec.haema.domain.usecase.setting.RemovePasswordUseCase
import com.cyritec.haema.domain.usecase.setting.SetUseBiometricUseCase
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.launch

class ScreenLockViewModel(
    private val getIsLockedUseCase: GetIsLockedUseCase,
    private val removePasswordUseCase: RemovePasswordUseCase,
    private val getUseBiometricUseCase: GetUseBiometricUseCase,
    private val setUseBiometricUseCase: SetUseBiometricUseCase,
) : ViewModel() {
    /**
     * Kept private and exposed read-only as isLocked, so only the use case can publish to it.
     */
    private val _isLocked = MutableLiveData<Result<Boolean>>()
    val isLocked: LiveData<Result<Boolean>> get() = _isLocked

    private val _biometric = MutableLiveData<Result<Boolean>>()
    val biometric: LiveData<Result<Boolean>> get() = _biometric

    /**
     * The two loads are separate coroutines, so they run independently and may arrive in either
     * order.
     */
    init {
        viewModelScope.launch {
            // The mutable LiveData is handed to the use case, which publishes its Result into it.
            getIsLockedUseCase(Unit, _isLocked)
        }
        viewModelScope.launch {
            getUseBiometricUseCase(Unit, _biometric)
        }
    }

    fun removePassword() {
        viewModelScope.launch {
            // Nothing is returned or posted from here, and the coroutine is cancelled if the view
            // model is cleared.
            removePasswordUseCase.invoke()
        }
    }

    fun setBiometricAuth(useBiometric: Boolean) {
        viewModelScope.launch {
            setUseBiometricUseCase.invoke(useBiometric)
        }
    }
}
