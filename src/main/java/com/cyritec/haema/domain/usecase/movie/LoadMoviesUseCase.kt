/*
 * Streams the full movie list from the repository as a flow. The Unit parameter carries nothing,
 * and the list is passed on without sorting or filtering here.
 */
package com.cyritec.haema.domain.usecase.movie

import com.cyritec.haema.domain.repository.MovieRepository
import com.cyritec.haema.domain.usecase.FlowUseCase
import com.cyritec.haema.model.movie.Movie
import kotlinx.coroutines.flow.Flow

class LoadMoviesUseCase(
    private val movieRepository: MovieRepository
) : FlowUseCase<Unit, List<Movie>>() {

    override suspend fun execute(parameters: Unit): Flow<List<Movie>> {
        return movieRepository.getAllAsFlow()
    }
}
