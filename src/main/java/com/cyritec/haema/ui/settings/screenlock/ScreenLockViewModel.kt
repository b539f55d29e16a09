/*
 * Loads and changes the screen-lock and biometric flags for ScreenLockFragment. On construction it
 * loads both flags, and the use cases post their Results into private MutableLiveData; only
 * read-only LiveData is exposed. removePassword and setBiometricAuth only run their use cases and
 * never post to the LiveData themselves.
 */
package com.cyritec.haema.ui.settings.screenlock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.invoke
import com.cyritec.haema.domain.usecase.setting.GetUseBiometricUseCase
import com.cyritec.haema.domain.usecase.setting.GetUseScreenLockUseCase
import com.cyritec.haema.domain.usecase.setting.RemovePasswordUseCase
import com.cyritec.haema.domain.usecase.setting.SetUseBiometricUseCase
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.launch

class ScreenLockViewModel(
    private val getUseScreenLockUseCase: GetUseScreenLockUseCase,
    private val removePasswordUseCase: RemovePasswordUseCase,
    private val getUseBiometricUseCase: GetUseBiometricUseCase,
    private val setUseBiometricUseCase: SetUseBiometricUseCase,
): ViewModel() {

    private val _useScreenLock = MutableLiveData<Result<Boolean>>()
    val useScreenLock: LiveData<Result<Boolean>>
        get() = _useScreenLock

    private val _biometric = MutableLiveData<Result<Boolean>>()
    val biometric: LiveData<Result<Boolean>>
        get() = _biometric

    init {
        viewModelScope.launch {
            // Each flag loads in its own child coroutine, so the two loads run independently; each
            // use case receives the LiveData it fills.
            launch { getUseScreenLockUseCase.invoke(Unit, _useScreenLock) }
            launch { getUseBiometricUseCase.invoke(Unit, _biometric) }
        }
    }

    /**
     * This runs in viewModelScope, so it is cancelled if the view model is cleared first.
     */
    fun removePassword() {
        viewModelScope.launch {
            removePasswordUseCase.invoke()
        }
    }

    fun setBiometricAuth(useBiometric: Boolean) {
        viewModelScope.launch {
            setUseBiometricUseCase.invoke(useBiometric)
        }
    }
}
