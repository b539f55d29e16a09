/*
 * Loads one journal by id and seeds the editable emotion, images and ratio from it. The activity
 * then changes those three values separately and saves a rebuilt journal through
 * EditJournalUseCase. The outcome lands in editJournalResult.
 */
package com.cyritec.haema.ui.journal.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.journal.EditJournalUseCase
import com.cyritec.haema.domain.usecase.journal.GetJournalUseCase
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The journal being edited: the stored journal, and its emotion, images and image ratio as the
 * user changes them.
 */
class EditJournalViewModel(
    private val getJournalUseCase: GetJournalUseCase,
    private val editJournalUseCase: EditJournalUseCase,
) : ViewModel() {

    private val _journal = MutableLiveData<Journal>()
    val journal: LiveData<Journal> = _journal

    private val _emotion = MutableLiveData<Emotion>()
    val emotion: LiveData<Emotion> = _emotion

    private val _images = MutableLiveData<List<Image>>()
    val images: LiveData<List<Image>> = _images

    private val _imageRatio = MutableLiveData<String>()
    val imageRatio: LiveData<String> = _imageRatio

    private val _editJournalResult = MutableLiveData<Result<Unit>>()
    val editJournalResult: LiveData<Result<Unit>> = _editJournalResult

    /**
     * Takes the stored journal once; a re-created screen keeps the changes made so far.
     */
    fun loadJournal(id: Long) {
        if (_journal.value != null) return
        viewModelScope.launch {
            // Waits for the first non-null journal and then stops collecting, so later changes to
            // the stored journal are not applied.
            val journal = getJournalUseCase.execute(id).filterNotNull().first()
            _emotion.value = journal.emotion
            _images.value = journal.images
            _imageRatio.value = journal.imageRatio
            // The journal is set last, so by the time it is non-null the three editable fields
            // already hold its values.
            _journal.value = journal
        }
    }

    fun setEmotion(emotion: Emotion) {
        _emotion.value = emotion
    }

    fun setImages(images: List<Image>) {
        _images.value = images
    }

    fun setImageRatio(imageRatio: String) {
        _imageRatio.value = imageRatio
    }

    /**
     * The caller builds the final journal. This method only hands it to the use case together with
     * the result LiveData.
     */
    fun editJournal(journal: Journal) {
        viewModelScope.launch {
            editJournalUseCase(journal, _editJournalResult)
        }
    }
}
