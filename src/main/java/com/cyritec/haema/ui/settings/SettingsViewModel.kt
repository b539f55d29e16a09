/*
 * Exposes purchase state and price for the settings screen as read-only LiveData of Result. Each
 * value is filled during construction by handing its mutable backing field to a use case.
 */
package com.cyritec.haema.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyritec.haema.domain.usecase.invoke
import com.cyritec.haema.domain.usecase.setting.GetPriceUseCase
import com.cyritec.haema.domain.usecase.setting.GetPurchaseStateUseCase
import com.cyritec.haema.util.result.Result

import kotlinx.coroutines.launch

class SettingsViewModel(
    private val getPurchaseStateUseCase: GetPurchaseStateUseCase,
    private val getPriceUseCase: GetPriceUseCase
) : ViewModel() {
    private val _hasPurchased = MutableLiveData<Result<Boolean>>()
    val hasPurchased: LiveData<Result<Boolean>> = _hasPurchased

    private val _price = MutableLiveData<Result<String?>>()
    val price: LiveData<Result<String?>> = _price

    init {
        viewModelScope.launch {
            getPurchaseStateUseCase.invoke(_hasPurchased)
        }.also {
            // The also block runs as soon as the first launch returns, so the price request starts
            // without waiting for the purchase-state request to finish.
            viewModelScope.launch {
                getPriceUseCase.invoke(_price)
            }
        }
    }
}
