/*
 * Loads one movie by id for an edit screen and passes edited movies to a save use case. Each use
 * case writes its result into live data owned here: the load result becomes a state flow of the
 * movie, and the save result is exposed read-only. View-state members come from the delegate.
 */
package com.cyritec.haema.ui.movie.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.cyritec.haema.domain.usecase.movie.EditMovieUseCase
import com.cyritec.haema.domain.usecase.movie.GetMovieUseCase
import com.cyritec.haema.model.movie.Movie
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOrNull

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

class EditMovieViewModel(
    private val id: Long,
    private val getMovieUseCase: GetMovieUseCase,
    private val editMovieViewStateDelegate: EditMovieViewStateDelegate,
    private val editMovieUseCase: EditMovieUseCase
) : ViewModel(), EditMovieViewStateDelegate by editMovieViewStateDelegate {

    private val getMovieResult = MutableLiveData<Result<Movie>>()
    /**
     * Eager sharing starts collecting at once, so the load launched in init is picked up; the
     * value stays null until a mapped result arrives.
     */
    val movie: StateFlow<Movie?> = getMovieResult.asFlow().map(Result<Movie>::successOrNull).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )

    /**
     * This block must stay below getMovieResult, because initializers run in declaration order.
     */
    init {
        viewModelScope.launch {
            getMovieUseCase.invoke(id, getMovieResult)
        }
    }

    private val _editMovieResult = MutableLiveData<Result<Unit>>()
    val editMovieResult: LiveData<Result<Unit>> = _editMovieResult

    /**
     * Each call starts its own coroutine, and all saves post into the same editMovieResult.
     */
    fun editMovie(movie: Movie) {
        viewModelScope.launch {
            editMovieUseCase.invoke(movie, _editMovieResult)
        }
    }
}
