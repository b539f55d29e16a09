/*
 * Declares remote movie search by query and language, plus a credits lookup for a chosen search
 * result that may yield null.
 */
package com.cyritec.haema.data.source

import com.cyritec.haema.model.movie.MovieSearchResult

interface MovieRemoteDataSource {

    suspend fun searchMovie(query: String?, language: String): List<MovieSearchResult>

    suspend fun getMovieCredits(movie: MovieSearchResult): MovieSearchResult?

}
