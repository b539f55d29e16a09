/*
 * Declares the storage contract for movies, matching the book contract in shape, plus a
 * query-plus-language search returning MovieSearchResult values.
 */
package com.cyritec.haema.domain.repository

import com.cyritec.haema.model.movie.Movie
import com.cyritec.haema.model.movie.MovieSearchResult
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate

interface MovieRepository {

    suspend fun getAll(): List<Movie>

    fun getAsFlow(id: Long): Flow<Movie>

    fun getAllAsFlow(): Flow<List<Movie>>

    suspend fun findByDateAndTitle(date: LocalDate, title: String): Movie?

    suspend fun add(movie: Movie)

    suspend fun addAll(movies: List<Movie>)

    suspend fun update(movie: Movie)

    suspend fun delete(id: Long)

    suspend fun deleteAll()

    suspend fun searchMovie(query: String, language: String): List<MovieSearchResult>

    /**
     * Takes and returns a MovieSearchResult, so it operates on search results rather than on
     * stored Movie entries.
     */
    suspend fun getMovieCredits(movie: MovieSearchResult): MovieSearchResult
}
