package com.cyritec.haema.ui.movie.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.invoke
import com.cyritec.haema.domain.usecase.movie.GetMovieCreditsUseCase
import com.cyritec.haema.domain.usecase.movie.GetShouldShowMovieApiWarningUseCase
import com.cyritec.haema.domain.usecase.movie.SearchMovieParameters
import com.cyritec.haema.domain.usecase.movie.SearchMovieUseCase
import com.cyritec.haema.model.movie.MovieSearchResult
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchMovieViewModel(
    private val searchMovieUseCase: SearchMovieUseCase,
    private val getMovieCreditsUseCase: GetMovieCreditsUseCase,
    private val getShouldShowMovieApiWarningUseCase: GetShouldShowMovieApiWarningUseCase
) : ViewModel() {

    // Should show movie api warning
    private val _shouldShowMovieApiWarning: MutableLiveData<Result<Boolean>> = MutableLiveData()
    val shouldShowMovieApiWarning: MutableLiveData<Result<Boolean>>
        get() = _shouldShowMovieApiWarning

    /**
     * This must stay below _shouldShowMovieApiWarning. Initializers and init blocks run in source
     * order, so moving it up would pass a field that is not yet set.
     */
    init {
        viewModelScope.launch {
            // Get movie api warning
            getShouldShowMovieApiWarningUseCase(_shouldShowMovieApiWarning)
        }
    }

    // Handles search movie results
    private val _searchMovieResult: MutableLiveData<Result<List<MovieSearchResult>>> =
        MutableLiveData()
    val searchMovieResult: LiveData<Result<List<MovieSearchResult>>>
        get() = _searchMovieResult

    // Handles get movie credits result
    private val _selectedMovie: MutableSharedFlow<MovieSearchResult> =
        MutableSharedFlow(
            replay = 1
        )
    val selectedMovie: SharedFlow<MovieSearchResult>
        get() = _selectedMovie

    /**
     * replay = 1 hands the last selected movie to each new collector. Every collector runs its own
     * credits lookup; as a lookup's LiveData never completes as a flow, a new selection takes over.
     */
    val getMovieCreditsResult: Flow<Result<MovieSearchResult>> = _selectedMovie.filterNotNull()
        .flatMapLatest { movie ->
            getMovieCreditsUseCase(movie).asFlow()
        }

    private var searchJob: Job? = null

    /**
     * Search movie by title
     */
    fun searchMovie(
        query: String,
        language: String
    ) {
        // Each call starts a separate coroutine, and the earlier search is cancelled first.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            searchMovieUseCase(
                SearchMovieParameters(
                    query = query,
                    language = language
                ),
                _searchMovieResult
            )
        }
    }

    /**
     * Get movie credits
     */
    fun getMovieCredits(
        movie: MovieSearchResult
    ) {
        // emit may suspend, so it runs in a coroutine, and callers don't need to suspend.
        viewModelScope.launch {
            // Emit value
            _selectedMovie.emit(movie)
        }
    }
}
