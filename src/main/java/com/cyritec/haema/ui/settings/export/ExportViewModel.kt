/*
 * Starts loading the journals for export once, when the ViewModel is created, and exposes the
 * result as read-only LiveData. The use case is handed the mutable holder and publishes its Result
 * into it.
 */
package com.cyritec.haema.ui.settings.export

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.invoke
import com.cyritec.haema.domain.usecase.journal.GetJournalsUseCase
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.launch

class ExportViewModel(
    private val getJournalsUseCase: GetJournalsUseCase
) : ViewModel() {

    private val _journals = MutableLiveData<Result<List<Journal>>>()
    val journals: LiveData<Result<List<Journal>>> = _journals

    init {
        // viewModelScope cancels the load when the ViewModel is cleared.
        viewModelScope.launch {
            getJournalsUseCase(_journals)
        }
    }
}
