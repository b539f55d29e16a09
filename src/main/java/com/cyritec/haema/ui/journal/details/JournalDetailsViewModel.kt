/*
 * Loads one journal by its id as soon as the view model is created and exposes it as a state flow.
 * On request it deletes that same journal and publishes the outcome as LiveData. Both use cases
 * receive a MutableLiveData to post their results into, and their coroutines run in
 * viewModelScope, so they are cancelled when the view model is cleared.
 */
package com.cyritec.haema.ui.journal.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.journal.DeleteJournalUseCase
import com.cyritec.haema.domain.usecase.journal.GetJournalUseCase
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class JournalDetailsViewModel(
  private val id: Long,
  private val getJournalUseCase: GetJournalUseCase,
  private val deleteJournalUseCase: DeleteJournalUseCase,
) : ViewModel() {

  private val _getJournalResult = MutableLiveData<Result<Journal?>>()
  /**
   * Eagerly starts collecting at once, so the value tracks the load even with no collectors; it is
   * null before the first result and for any non-success result.
   */
  val journal: StateFlow<Journal?> = _getJournalResult
    .asFlow()
    .map { it.successOrNull() }
    .stateIn(viewModelScope, SharingStarted.Eagerly, null)

  /**
   * Holds the last deletion outcome; the delete dialog dismisses itself when this holds a success.
   */
  private val _deleteJournalResult = MutableLiveData<Result<Unit>>()
  val deleteJournalResult: LiveData<Result<Unit>> = _deleteJournalResult

  init {
    viewModelScope.launch {
      getJournalUseCase(id, _getJournalResult)
    }
  }

  /**
   * Each call launches a new deletion of the same id, so repeated taps start repeated use case
   * calls.
   */
  fun deleteJournal() {
    viewModelScope.launch {
      deleteJournalUseCase(id, _deleteJournalResult)
    }
  }
}
