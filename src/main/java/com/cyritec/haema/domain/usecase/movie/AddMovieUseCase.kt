/*
 * Adds a movie, but first looks up a stored movie with the same date and title.
 */
package com.cyritec.haema.domain.usecase.movie

import com.cyritec.haema.domain.repository.MovieRepository
import com.cyritec.haema.domain.usecase.UseCase
import com.cyritec.haema.model.movie.Movie

class AddMovieUseCase(
    private val movieRepository: MovieRepository
) : UseCase<Movie, Unit>() {

    override suspend fun execute(parameters: Movie) {
        val existing = movieRepository.findByDateAndTitle(
            parameters.date,
            parameters.title
        )
        // A match with id 7 yields a copy with id = 7, so add receives that record's id. With no
        // match, the given movie is kept as it is.
        val movie = existing?.let { parameters.copy(id = it.id) } ?: parameters
        movieRepository.add(movie = movie)
    }
}
