/*
 * Combines the add-movie view state with the save call. Every state member is forwarded to the
 * injected delegate, and addMovie runs AddMovieUseCase, handing it the MutableLiveData into which
 * the outcome goes.
 */
package com.cyritec.haema.ui.movie.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.movie.AddMovieUseCase
import com.cyritec.haema.model.movie.Movie
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.launch

/**
 * AddMovieViewStateDelegate members are forwarded to the injected instance.
 */
class AddMovieViewModel(
    private val viewStateDelegate: AddMovieViewStateDelegate,
    private val addMovieUseCase: AddMovieUseCase
) : ViewModel(), AddMovieViewStateDelegate by viewStateDelegate {

    private val _addMovieResult = MutableLiveData<Result<Unit>>()
    val addMovieResult: LiveData<Result<Unit>> = _addMovieResult

    fun addMovie(movie: Movie) {
        // Runs in viewModelScope, so the use case is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            addMovieUseCase(movie, _addMovieResult)
        }
    }
}
