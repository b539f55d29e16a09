/*
 * Loads one movie by its Long id, returning the repository's Flow of Movie as is so later
 * emissions reach collectors.
 */
package com.cyritec.haema.domain.usecase.movie

import com.cyritec.haema.domain.repository.MovieRepository
import com.cyritec.haema.domain.usecase.FlowUseCase
import com.cyritec.haema.model.movie.Movie

import kotlinx.coroutines.flow.Flow

class LoadMovieUseCase(
    private val movieRepository: MovieRepository,
) : FlowUseCase<Long, Movie>() {

    override suspend fun execute(parameters: Long): Flow<Movie> {
        return movieRepository.fetch(parameters)
    }
}
