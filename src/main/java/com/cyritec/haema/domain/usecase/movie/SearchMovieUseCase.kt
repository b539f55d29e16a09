/*
 * Runs a movie search by handing both fields of SearchMovieParameters to the movie repository and
 * returning its list of results unchanged.
 */
package com.cyritec.haema.domain.usecase.movie

import com.cyritec.haema.domain.repository.MovieRepository
import com.cyritec.haema.domain.usecase.UseCase
import com.cyritec.haema.model.movie.MovieSearchResult

class SearchMovieUseCase(
    private val movieRepository: MovieRepository
) : UseCase<SearchMovieParameters, List<MovieSearchResult>>() {

    override suspend fun execute(parameters: SearchMovieParameters) =
        movieRepository.searchMovie(parameters.query, parameters.language)
}
