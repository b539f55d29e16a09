/*
 * Records a purchased-or-not flag. updatePurchaseState starts a coroutine and passes the flag,
 * together with the private MutableLiveData, to SetPurchaseStateUseCase. Observers see whatever
 * the use case writes there through the read-only updatePurchaseStateResult.
 */
package com.cyritec.haema.ui.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.setting.SetPurchaseStateUseCase
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.launch

class GooglePlayBillingViewModel(private val setPurchaseStateUseCase: SetPurchaseStateUseCase): ViewModel() {
  private val _updatePurchaseStateResult = MutableLiveData<Result<Unit>>()
  val updatePurchaseStateResult: LiveData<Result<Unit>>
    get() = _updatePurchaseStateResult

  fun updatePurchaseState(hasPurchased: Boolean) {
    // viewModelScope cancels this coroutine when the ViewModel is cleared.
    viewModelScope.launch {
      setPurchaseStateUseCase(hasPurchased, _updatePurchaseStateResult)
    }
  }
}
