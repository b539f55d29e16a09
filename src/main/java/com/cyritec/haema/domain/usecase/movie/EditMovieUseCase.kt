/*
 * Saves edits to a movie by passing the whole Movie to the repository's update. Unlike
 * AddMovieUseCase, it does no date-and-title match.
 */
package com.cyritec.haema.domain.usecase.movie

import com.cyritec.haema.domain.repository.MovieRepository
import com.cyritec.haema.domain.usecase.UseCase
import com.cyritec.haema.model.movie.Movie

class EditMovieUseCase(
    private val movieRepository: MovieRepository
) : UseCase<Movie, Unit>() {

    override suspend fun execute(parameters: Movie) {
        movieRepository.update(movie = parameters)
    }
}
