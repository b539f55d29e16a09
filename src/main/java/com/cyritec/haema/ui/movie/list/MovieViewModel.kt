/*
 * Holds the result of loading the movie list and starts that load once, when the view model is
 * created.
 */
package com.cyritec.haema.ui.movie.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyritec.haema.domain.usecase.movie.LoadMoviesUseCase
import com.cyritec.haema.model.movie.Movie
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.launch

class MovieViewModel(
    private val loadMoviesUseCase: LoadMoviesUseCase,
) : ViewModel() {

    private val _movies: MutableLiveData<Result<List<Movie>>> = MutableLiveData()
    val movies: LiveData<Result<List<Movie>>> = _movies

    init {
        viewModelScope.launch {
            // The use case gets the mutable LiveData and writes its results into it. The launch is
            // cancelled if the view model is cleared first.
            loadMoviesUseCase(
                parameters = Unit,
                data = _movies,
            )
        }
    }

}
