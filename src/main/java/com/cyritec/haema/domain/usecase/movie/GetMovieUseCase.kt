/*
 * Watches one movie by id through the repository's flow. Unlike the journal counterpart, the
 * element type is a non-null Movie, so collectors never need a null check.
 */
package com.cyritec.haema.domain.usecase.movie

import com.cyritec.haema.domain.repository.MovieRepository
import com.cyritec.haema.domain.usecase.FlowUseCase
import com.cyritec.haema.model.movie.Movie
import kotlinx.coroutines.flow.Flow

class GetMovieUseCase(
    private val movieRepository: MovieRepository,
) : FlowUseCase<Long, Movie>() {
    /**
     * A deleted movie ends the emissions rather than emitting null.
     */
    override suspend fun execute(parameters: Long): Flow<Movie> {
        return movieRepository.getAsFlow(parameters)
    }
}
