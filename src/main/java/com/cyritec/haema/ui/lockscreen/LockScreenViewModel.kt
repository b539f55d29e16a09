/*
 * Loads the stored passcode and the biometric setting in two independent coroutines, each into its
 * own Result LiveData. It keeps the typed digits as a list that the lock screen appends to, trims
 * or clears.
 */
package com.cyritec.haema.ui.lockscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.setting.GetPasscodeUseCase
import com.cyritec.haema.domain.usecase.setting.GetUseBiometricUseCase
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.launch

/**
 * The stored passcode and biometric flag, and the digits typed so far (at most
 * [LockScreenActivity.passwordCount]).
 */
class LockScreenViewModel(
    private val getPasscodeUseCase: GetPasscodeUseCase,
    private val getUseBiometricUseCase: GetUseBiometricUseCase
) : ViewModel() {

    private val _password = MutableLiveData<Result<String>>()
    val password: LiveData<Result<String>> = _password

    private val _useBiometric = MutableLiveData<Result<Boolean>>()
    val useBiometric: LiveData<Result<Boolean>> = _useBiometric

    private val _input = MutableLiveData<List<String>>(listOf())
    val input: LiveData<List<String>> = _input

    init {
        viewModelScope.launch { getPasscodeUseCase(Unit, _password) }
        viewModelScope.launch { getUseBiometricUseCase(Unit, _useBiometric) }
    }

    fun appendInput(digit: String) {
        val current = _input.value.orEmpty()
        // Once the list is full, further digits are ignored. With a count of 4, a fifth tap leaves
        // the four digits unchanged.
        if (current.size < LockScreenActivity.passwordCount) _input.value = current + digit
    }

    fun removeInput() {
        // On an empty list, dropLast returns an empty list and observers are notified again.
        _input.value = _input.value.orEmpty().dropLast(1)
    }

    fun clearInput() {
        _input.value = listOf()
    }
}
