/*
 * Fetches movie search results and credits from the TheMovieDB service and turns them into
 * MovieSearchResult values. searchMovie picks a language tag, sorts hits by popularity and
 * converts each one through transform, dropping any that fail; getMovieCredits then fills director
 * and actors on one chosen result.
 */
package com.cyritec.haema.data.source

import com.cyritec.haema.data.network.themoviedb.TheMovieDBItem
import com.cyritec.haema.data.network.themoviedb.TheMovieDBService
import com.cyritec.haema.model.movie.MovieSearchResult
import java.util.Locale

class MovieRemoteDataSourceImpl(
    private val theMovieDBService: TheMovieDBService
) : MovieRemoteDataSource {

    override suspend fun searchMovie(query: String?, language: String): List<MovieSearchResult> {
        // Only Korean maps to "ko-KR"; every other language falls back to "en-US".
        val languageCode =
            if (language == Locale.KOREAN.language) "ko-KR" else "en-US"

        return theMovieDBService.searchMovie(languageCode, query)
            .results
            .sortedByDescending { it.popularity }
            .mapNotNull { transform(it) }
    }

    /**
     * Credits are always requested in "en-US". Every crew member whose job is "Director" is joined
     * with ", ", and actors are the four cast entries with the lowest order.
     */
    override suspend fun getMovieCredits(movie: MovieSearchResult): MovieSearchResult {
        val result = theMovieDBService.getCredits(movie.id, "en-US")

        return movie.copy(
            director = result.crew.filter { it.job == "Director" }.joinToString { it.name },
            actors = result.cast.sortedBy { it.order }.take(4).joinToString { it.name }
        )
    }

    private fun transform(movie: TheMovieDBItem): MovieSearchResult? {
        return try {
            // The release year is the text before the first "-", so "2019-05-30" gives "2019".
            MovieSearchResult(
                id = movie.id,
                title = movie.title,
                imageUrl = movie.posterUrl,
                releaseYear = movie.releaseDate.split("-").firstOrNull() ?: "",
                director = null,
                actors = null
            )
        } catch (e: Exception) {
            // Any exception while building an item returns null, and mapNotNull in searchMovie
            // drops that movie from the list.
            null
        }
    }
}
