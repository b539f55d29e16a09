/*
 * Saves the purchase state and a localized price string, each in its own viewModelScope coroutine,
 * so both calls return at once. Purchase-state outcomes reach observers through
 * updatePurchaseStateResult. The price call writes to no LiveData.
 */
package com.cyritec.haema.ui.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.setting.SetPriceUseCase
import com.cyritec.haema.domain.usecase.setting.SetPurchaseStateUseCase
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.launch

class VerifyPurchaseViewModel(
    private val setPurchaseStateUseCase: SetPurchaseStateUseCase,
    private val setPriceUseCase: SetPriceUseCase
) : ViewModel() {
    private val _updatePurchaseStateResult = MutableLiveData<Result<Unit>>()
    val updatePurchaseStateResult: LiveData<Result<Unit>>
        get() = _updatePurchaseStateResult

    fun updatePurchaseState(hasPurchased: Boolean) {
        viewModelScope.launch {
            setPurchaseStateUseCase(hasPurchased, _updatePurchaseStateResult)
        }
    }

    /**
     * Nothing here tells the UI whether the price was stored, because no result holder is passed
     * to SetPriceUseCase.
     */
    fun cacheLocalizedPrice(price: String) {
        viewModelScope.launch {
            setPriceUseCase(price)
        }
    }
}
