/*
 * Gives the main screen three read-only state flows: journals, purchase state and whether to show
 * the banner. Each is backed by a MutableLiveData holder that init hands to its use case, and
 * asFlow plus stateIn turn whatever lands there into a value with a default. The two remaining
 * methods only forward writes to use cases on viewModelScope.
 */
package com.cyritec.haema.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.banner.GetShouldShowBannerUseCase
import com.cyritec.haema.domain.usecase.banner.SetShouldShowBannerUseCase
import com.cyritec.haema.domain.usecase.invoke
import com.cyritec.haema.domain.usecase.journal.GetJournalsUseCase
import com.cyritec.haema.domain.usecase.setting.GetPurchaseStateUseCase
import com.cyritec.haema.domain.usecase.setting.SetNotificationMessageUseCase
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOr
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MainViewModel(
    private val getPurchaseStateUseCase: GetPurchaseStateUseCase,
    private val getJournalsUseCase: GetJournalsUseCase,
    private val getShouldShowBannerUseCase: GetShouldShowBannerUseCase,
    private val setShouldShowBannerUseCase: SetShouldShowBannerUseCase,
    private val updateNotificationMessageUseCase: SetNotificationMessageUseCase,
    ) : ViewModel() {

    private val getJournalsResult: MutableLiveData<Result<List<Journal>>> = MutableLiveData()
    /**
     * Any result that successOr does not treat as success reads as an empty list, so a failure
     * looks the same as having no journals; Eagerly starts collecting as soon as the view model
     * exists.
     */
    val journals = getJournalsResult.asFlow().map { it.successOr(emptyList()) }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        emptyList(),
    )

    private val getPurchasedResult: MutableLiveData<Result<Boolean>> = MutableLiveData()
    /**
     * Reads null until the purchase state arrives, so nothing is decided from a guess.
     */
    val purchased = getPurchasedResult.asFlow().map { it.successOrNull() }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null,
    )

    private val _shouldShowBanner: MutableLiveData<Result<Boolean>> = MutableLiveData()
    /**
     * A non-success result maps to false, so the banner stays hidden unless a success says true.
     */
    val shouldShowBanner = _shouldShowBanner.asFlow().map { it.successOr(false) }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false,
    )

    init {
        viewModelScope.launch {
            // Separate child coroutines let the three use cases run side by side, so one that
            // keeps suspending does not hold back the others.
            launch { getJournalsUseCase(getJournalsResult) }
            launch { getShouldShowBannerUseCase(_shouldShowBanner) }
            launch { getPurchaseStateUseCase(getPurchasedResult) }
        }
    }

    fun hideBanner() {
        viewModelScope.launch {
            setShouldShowBannerUseCase.invoke(false)
        }
    }

    fun updateNotificationMessage(message: String) {
        viewModelScope.launch {
            updateNotificationMessageUseCase(message)
        }
    }

}
