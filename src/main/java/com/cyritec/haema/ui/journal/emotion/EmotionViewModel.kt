/*
 * Holds the emotion picked on the full selection screen as LiveData, which EmotionFragment
 * observes to arm its select button.
 */
package com.cyritec.haema.ui.journal.emotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyritec.haema.model.journal.Emotion

class EmotionViewModel : ViewModel() {

    private val _emotion = MutableLiveData<Emotion>()
    val emotion: LiveData<Emotion> get() = _emotion

    fun onEmotionSelected(emotion: Emotion) {
        // postValue dispatches to the main thread later, and if several posts come before that
        // dispatch, observers get only the last one.
        _emotion.postValue(emotion)
    }
}
