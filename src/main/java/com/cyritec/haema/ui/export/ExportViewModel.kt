/*
 * Loads journals once: the init block starts a coroutine in viewModelScope and passes the private
 * MutableLiveData to LoadJournalsUseCase, whose Result observers read through journals.
 */
package com.cyritec.haema.ui.export

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.invoke
import com.cyritec.haema.domain.usecase.journal.LoadJournalsUseCase
import com.cyritec.haema.model.Journal
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.launch

class ExportViewModel(
    private val loadJournalsUseCase: LoadJournalsUseCase
) : ViewModel() {

    private val _journals = MutableLiveData<Result<List<Journal>>>()
    /**
     * Read-only view of _journals, so only this class can set it.
     */
    val journals: LiveData<Result<List<Journal>>> = _journals

    init {
        viewModelScope.launch {
            loadJournalsUseCase(_journals)
        }
    }
}
