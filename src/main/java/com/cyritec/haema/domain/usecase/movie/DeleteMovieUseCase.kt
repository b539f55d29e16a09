/*
 * Deletes one movie, identified by the Long id parameter, through the repository's delete call
 * with no lookup beforehand.
 */
package com.cyritec.haema.domain.usecase.movie

import com.cyritec.haema.domain.repository.MovieRepository
import com.cyritec.haema.domain.usecase.UseCase

class DeleteMovieUseCase(
    private val movieRepository: MovieRepository
) : UseCase<Long, Unit>() {

    override suspend fun execute(parameters: Long) {
        movieRepository.delete(id = parameters)
    }
}
