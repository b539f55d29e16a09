/*
 * Holds the backup screen's state. On creation it asks the load use case to fill a LiveData, which
 * becomes a StateFlow of LocalData plus a derived emptiness flag. Back-up and restore requests
 * pass through as one-shot SharedFlow events for the screen to act on. restore() sends the chosen
 * data to the restore use case, whose outcome appears in restoreResult.
 */
package com.cyritec.haema.ui.settings.backup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.cyritec.haema.domain.usecase.setting.GetLocalDataUseCase
import com.cyritec.haema.domain.usecase.setting.RestoreData
import com.cyritec.haema.domain.usecase.setting.RestoreDataUseCase
import com.cyritec.haema.ui.settings.backup.models.LocalData
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOr

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BackupViewModel(
    private val getLocalDataUseCase: GetLocalDataUseCase,
    private val restoreDataUseCase: RestoreDataUseCase
) : ViewModel() {

    /**
     * The load use case writes into this, and localData below reads it through asFlow().
     */
    private val getLocalDataResult = MutableLiveData<Result<LocalData>>()

    init {
        viewModelScope.launch {
            getLocalDataUseCase(Unit, getLocalDataResult)
        }
    }

    /**
     * Starts eagerly with an empty LocalData, so collectors get a value before loading finishes. A
     * result that successOr cannot unwrap also maps to that empty value.
     */
    val localData: StateFlow<LocalData> = getLocalDataResult.asFlow()
        .map {
            it.successOr(LocalData(emptyList(), emptyList(), emptyList()))
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = LocalData(emptyList(), emptyList(), emptyList())
        )

    /**
     * True only when all three lists are empty. It is also true at start, before the first load
     * arrives.
     */
    val isLocalDataEmpty: StateFlow<Boolean> = localData
        .map {
            it.journals.isEmpty() && it.movies.isEmpty() && it.books.isEmpty()
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = true
        )

    /**
     * With no replay or buffer, an emit is dropped if nothing is collecting, so the screen must
     * collect before performBackUp() is called.
     */
    private val _performBackUp = MutableSharedFlow<Unit>()
    val performBackUp: SharedFlow<Unit> = _performBackUp

    private val _performRestore = MutableSharedFlow<Unit>()
    val performRestore: SharedFlow<Unit> = _performRestore

    private val _restoreResult = MutableLiveData<Result<Unit>>()
    val restoreResult: LiveData<Result<Unit>> = _restoreResult

    fun performBackUp() {
        viewModelScope.launch {
            _performBackUp.emit(Unit)
        }
    }

    fun performRestore() {
        viewModelScope.launch {
            _performRestore.emit(Unit)
        }
    }

    /**
     * Copies the three lists into a RestoreData request, and the outcome is posted to
     * restoreResult.
     */
    fun restore(localData: LocalData) {
        viewModelScope.launch {
            restoreDataUseCase(
                RestoreData(
                    journals = localData.journals,
                    movies = localData.movies,
                    books = localData.books
                ), _restoreResult
            )
        }
    }
}
