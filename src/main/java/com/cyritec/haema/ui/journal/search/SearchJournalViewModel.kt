/*
 * Relays the chosen emotion filter and the search text as one-off events. Each call launches a
 * coroutine in viewModelScope that emits on a shared flow.
 */
package com.cyritec.haema.ui.journal.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.model.journal.Emotion
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class SearchJournalViewModel : ViewModel() {

    private val _emotion = MutableSharedFlow<Emotion>()
    val emotion: SharedFlow<Emotion> get() = _emotion

    private val _query = MutableSharedFlow<String>()
    val query: SharedFlow<String> get() = _query

    fun filterByEmotion(emotion: Emotion) {
        // With no replay, a value emitted while nothing is collecting is dropped, and later
        // collectors never see it.
        viewModelScope.launch { _emotion.emit(emotion) }
    }

    fun searchByQuery(query: String) {
        viewModelScope.launch { _query.emit(query) }
    }
}
