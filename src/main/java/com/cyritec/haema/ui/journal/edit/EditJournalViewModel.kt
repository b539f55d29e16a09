package com.cyritec.haema.ui.journal.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.journal.EditJournalUseCase
import com.cyritec.haema.domain.usecase.journal.GetJournalUseCase
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The journal being edited (loaded once by id), its emotion as changed so far, and the result of
 * saving it.
 */
class EditJournalViewModel(
    private val getJournalUseCase: GetJournalUseCase,
    private val editJournalUseCase: EditJournalUseCase
) : ViewModel() {

    private val _journal = MutableLiveData<Journal>()
    val journal: LiveData<Journal> = _journal

    private val _emotion = MutableLiveData<Emotion>()
    val emotion: LiveData<Emotion> = _emotion

    private val _editJournalResult = MutableLiveData<Result<Unit>>()
    val editJournalResult: LiveData<Result<Unit>> = _editJournalResult

    fun load(id: Long) {
        if (_journal.value != null) return
        viewModelScope.launch {
            getJournalUseCase.execute(id).first()?.let {
                _journal.value = it
                _emotion.value = it.emotion
            }
        }
    }

    fun setEmotion(emotion: Emotion) {
        _emotion.value = emotion
    }

    /**
     * Saves the loaded journal with the new content and the chosen emotion.
     */
    fun editJournal(content: String) {
        val journal = _journal.value ?: return
        viewModelScope.launch {
            editJournalUseCase(
                journal.copy(content = content, emotion = _emotion.value ?: journal.emotion),
                _editJournalResult
            )
        }
    }
}
