/*
 * Fills in credits for a movie search result by asking the repository. It takes and returns the
 * same MovieSearchResult type, so the result can replace the input.
 */
package com.cyritec.haema.domain.usecase.movie

import com.cyritec.haema.domain.repository.MovieRepository
import com.cyritec.haema.domain.usecase.UseCase
import com.cyritec.haema.model.movie.MovieSearchResult

class GetMovieCreditsUseCase(
    private val movieRepository: MovieRepository
) : UseCase<MovieSearchResult, MovieSearchResult>() {

    /**
     * Without credits the repository hands back the movie unchanged.
     */
    override suspend fun execute(parameters: MovieSearchResult): MovieSearchResult {
        return movieRepository.getMovieCredits(
            movie = parameters
        )
    }
}
