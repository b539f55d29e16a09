/*
 * Records a purchase state and caches a localized price string. setPurchased runs the
 * purchase-state use case on viewModelScope, and the use case writes its Result into
 * updatePurchaseStateResult. cacheLocalizedPrice passes the price to its own use case and
 * publishes no result.
 */
package com.cyritec.haema.ui.settings.billing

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
    val updatePurchaseStateResult: LiveData<Result<Unit>> =
        _updatePurchaseStateResult

    fun setPurchased(purchased: Boolean) {
        viewModelScope.launch {
            setPurchaseStateUseCase(
                parameters = purchased,
                data = _updatePurchaseStateResult,
            )
        }
    }

    /**
     * Runs in a separate coroutine from setPurchased, so the two calls have no fixed completion
     * order.
     */
    fun cacheLocalizedPrice(price: String) {
        viewModelScope.launch {
            setPriceUseCase(price)
        }
    }
}
