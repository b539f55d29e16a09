/*
 * Keeps the add-journal screen's state in LiveData and runs its use cases in viewModelScope. On
 * creation it starts two loads: the introduction "updated" flag and the dates that already have a
 * journal. Each use case receives the private MutableLiveData it should fill. The setters assign
 * value directly, so they must be called on the main thread. The launched work is cancelled when
 * the view model is cleared.
 */
package com.cyritec.haema.ui.journal.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.banner.GetShouldShowIntroductionUpdatedUseCase
import com.cyritec.haema.domain.usecase.banner.SetShouldShowIntroductionUpdatedUseCase
import com.cyritec.haema.domain.usecase.invoke
import com.cyritec.haema.domain.usecase.journal.AddJournalUseCase
import com.cyritec.haema.domain.usecase.journal.GetJournalsDatesUseCase
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

/**
 * The journal being written: its date, emotion (no value until one is picked), images and their
 * ratio, plus the dates that already have a journal and the "updated" mark of the introduction.
 */
class AddJournalViewModel(
    private val getJournalsDatesUseCase: GetJournalsDatesUseCase,
    private val addJournalUseCase: AddJournalUseCase,
    private val getShouldShowIntroductionUpdatedUseCase: GetShouldShowIntroductionUpdatedUseCase,
    private val setShouldShowIntroductionUpdatedUseCase: SetShouldShowIntroductionUpdatedUseCase,
) : ViewModel() {

    private val _date = MutableLiveData<LocalDate>()
    val date: LiveData<LocalDate> = _date

    private val _emotion = MutableLiveData<Emotion>()
    val emotion: LiveData<Emotion> = _emotion

    private val _images = MutableLiveData<List<Image>>()
    val images: LiveData<List<Image>> = _images

    private val _imageRatio = MutableLiveData<String>()
    val imageRatio: LiveData<String> = _imageRatio

    private val _addJournalResult = MutableLiveData<Result<Unit>>()
    val addJournalResult: LiveData<Result<Unit>> = _addJournalResult

    private val _unavailableDates = MutableLiveData<Result<List<LocalDate>>>()
    val unavailableDates: LiveData<Result<List<LocalDate>>> = _unavailableDates

    private val _shouldShowIntroductionUpdated = MutableLiveData<Result<Boolean>>()
    val shouldShowIntroductionUpdated: LiveData<Result<Boolean>> = _shouldShowIntroductionUpdated

    init {
        // This load starts as soon as the inner launch is started; it does not wait for the flag
        // coroutine, which never finishes.
        viewModelScope.launch {
            // The flag is a flow that never ends, so it gets its own coroutine.
            launch { getShouldShowIntroductionUpdatedUseCase(_shouldShowIntroductionUpdated) }
            getJournalsDatesUseCase(_unavailableDates)
        }
    }

    /**
     * Assigning value notifies observers at once, unlike postValue, but only works on the main
     * thread.
     */
    fun setDate(date: LocalDate) {
        _date.value = date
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
     * The screen learns the outcome only through addJournalResult, which the use case receives.
     */
    fun addJournal(journal: Journal) {
        viewModelScope.launch {
            addJournalUseCase(journal, _addJournalResult)
        }
    }

    /**
     * Only the stored flag is written here; shouldShowIntroductionUpdated is not changed directly.
     */
    fun hideUpdated() {
        viewModelScope.launch {
            setShouldShowIntroductionUpdatedUseCase(false)
        }
    }
}
