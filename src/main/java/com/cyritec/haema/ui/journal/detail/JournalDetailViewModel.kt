/*
 * Loads one journal by id and exposes the outcome as read-only LiveData, which the load use case
 * fills through the private mutable holder.
 */
package com.cyritec.haema.ui.journal.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyritec.haema.domain.usecase.journal.LoadJournalUseCase
import com.cyritec.haema.model.Journal
import com.cyritec.haema.util.extensions.launchOnViewModelScope
import com.cyritec.haema.util.result.Result

class JournalDetailViewModel(
    private val loadJournalUseCase: LoadJournalUseCase
) : ViewModel() {

    private val _loadJournalResult = MutableLiveData<Result<Journal>>()
    val loadJournalResult: LiveData<Result<Journal>>
        get() = _loadJournalResult

    fun loadJournal(id: Long) {
        // Each call starts a new coroutine, and a later result replaces the earlier value.
        launchOnViewModelScope {
            loadJournalUseCase.invoke(id, _loadJournalResult)
        }
    }
}
