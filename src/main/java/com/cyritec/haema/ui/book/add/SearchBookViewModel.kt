package com.cyritec.haema.ui.book.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.book.SearchBookParameters
import com.cyritec.haema.domain.usecase.book.SearchBookUseCase
import com.cyritec.haema.model.book.BookSearchResult
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchBookViewModel(private val searchBookUseCase: SearchBookUseCase) : ViewModel() {

    private val _searchBookResult = MutableLiveData<Result<List<BookSearchResult>>>()
    val searchBookResult: LiveData<Result<List<BookSearchResult>>> = _searchBookResult

    private var searchJob: Job? = null

    fun searchBook(query: String, language: String) {
        // The use case is handed the LiveData and publishes into it. The coroutine ends when the
        // ViewModel is cleared, and the earlier search is cancelled first.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            searchBookUseCase(SearchBookParameters(query, language), _searchBookResult)
        }
    }

}
