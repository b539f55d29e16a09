/*
 * Passes a MovieSearchResult to the repository and returns the MovieSearchResult it gives back, as
 * a one-shot suspend call rather than a Flow.
 */
package com.cyritec.haema.domain.usecase.movie

import com.cyritec.haema.domain.repository.MovieRepository
import com.cyritec.haema.domain.usecase.UseCase
import com.cyritec.haema.model.MovieSearchResult

class GetMovieDetailUseCase(
    private val movieRepository: MovieRepository,
) : UseCase<MovieSearchResult, MovieSearchResult>() {

    override suspend fun execute(parameters: MovieSearchResult): MovieSearchResult {
        return movieRepository.getMovieDetail(parameters)
    }
}
