/*
 * Holds purchase-state and billing error results for a billing screen. setPurchased runs the
 * purchase-state use case on viewModelScope, and the use case writes its outcome into
 * updatePurchaseStateResult; onError posts a message to errorMessage.
 */
package com.cyritec.haema.ui.settings.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.setting.SetPurchaseStateUseCase
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.launch

class GooglePlayBillingViewModel(
    private val setPurchaseStateUseCase: SetPurchaseStateUseCase
) : ViewModel() {

    private val _updatePurchaseStateResult = MutableLiveData<Result<Unit>>()
    val updatePurchaseStateResult: LiveData<Result<Unit>> =
        _updatePurchaseStateResult

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    fun setPurchased(purchased: Boolean) {
        viewModelScope.launch {
            setPurchaseStateUseCase(
                parameters = purchased,
                data = _updatePurchaseStateResult,
            )
        }
    }

    fun onError(message: String) {
        // postValue may be called from any thread and delivers on the main thread; if several
        // posts arrive before delivery, only the last is seen.
        _errorMessage.postValue(message)
    }
}
