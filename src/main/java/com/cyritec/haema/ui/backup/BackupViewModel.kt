/*
 * Loads journals, movies and books into three separate LiveData holders, and merges them into one
 * flag saying whether there is nothing to back up. Each load use case writes its Result into the
 * holder passed to it. The combined flow emits only after all three holders have a value, and
 * again whenever any of them changes.
 */
package com.cyritec.haema.ui.backup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.book.LoadBooksUseCase
import com.cyritec.haema.domain.usecase.journal.LoadJournalsUseCase
import com.cyritec.haema.domain.usecase.movie.LoadMoviesUseCase
import com.cyritec.haema.model.Book
import com.cyritec.haema.model.Journal
import com.cyritec.haema.model.Movie
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.data
import com.cyritec.haema.util.result.succeeded
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class BackupViewModel(
    private val loadJournalsUseCase: LoadJournalsUseCase,
    private val loadMoviesUseCase: LoadMoviesUseCase,
    private val loadBooksUseCase: LoadBooksUseCase
) : ViewModel() {

    private val _journals = MutableLiveData<Result<List<Journal>>>()
    private val _movies = MutableLiveData<Result<List<Movie>>>()
    private val _books = MutableLiveData<Result<List<Book>>>()

    val isDataEmpty: LiveData<Boolean> = combine(
        _journals.asFlow(), _movies.asFlow(), _books.asFlow()
    ) { journals, movies, books ->
        var isEmpty = true
        // If any load has not succeeded, isEmpty stays true, so a failed or unfinished load counts
        // as empty. For example, journals succeeding with two items while movies failed still
        // yields true.
        if (journals.succeeded and movies.succeeded and books.succeeded) {
            isEmpty = isEmpty and (journals.data.isNullOrEmpty())
            isEmpty = isEmpty and (movies.data.isNullOrEmpty())
            isEmpty = isEmpty and (books.data.isNullOrEmpty())
        }
        isEmpty
    }.asLiveData()

    init {
        // Each load runs in its own coroutine, so they may finish in any order.
        viewModelScope.launch { loadJournalsUseCase(Unit, _journals) }
        viewModelScope.launch { loadMoviesUseCase(Unit, _movies) }
        viewModelScope.launch { loadBooksUseCase(Unit, _books) }
    }
}
