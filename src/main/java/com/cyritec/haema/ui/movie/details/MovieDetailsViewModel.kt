/*
 * Loads one movie by the constructor id as soon as the model is built, and lets the screen delete
 * it. The get use case writes its Result into a private LiveData, which is turned into a StateFlow
 * of the movie via successOrNull. Deletion reports its Result through a separate LiveData.
 */
package com.cyritec.haema.ui.movie.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.movie.DeleteMovieUseCase
import com.cyritec.haema.domain.usecase.movie.GetMovieUseCase
import com.cyritec.haema.model.movie.Movie
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MovieDetailsViewModel(
    private val id: Long,
    private val getMovieUseCase: GetMovieUseCase,
    private val deleteMovieUseCase: DeleteMovieUseCase
) : ViewModel() {

    private val getMovieResult = MutableLiveData<Result<Movie>>()
    /**
     * Eagerly collects from creation on, and the value stays null until the first Result arrives.
     */
    val movie: StateFlow<Movie?> = getMovieResult.asFlow().map { it.successOrNull() }
        .stateIn(viewModelScope, started = SharingStarted.Eagerly, null)

    private val _deleteMovieResult = MutableLiveData<Result<Unit>>()
    val deleteMovieResult: LiveData<Result<Unit>> = _deleteMovieResult

    init {
        viewModelScope.launch {
            getMovieUseCase(id, getMovieResult)
        }
    }

    fun deleteMovie() {
        viewModelScope.launch {
            // Each call starts another deletion for the same id.
            deleteMovieUseCase(id, _deleteMovieResult)
        }
    }
}
