/*
 * Connects domain Movie objects with stored MovieEntity records. Reads and writes go to the local
 * source and are converted each way by the private transform extensions, while movie search and
 * credit lookup pass straight to the remote source. Flows from the local source are mapped on each
 * emission, so observers get converted lists whenever the store changes. An update first reads
 * back the stored creation time so that it survives the rewrite.
 */
package com.cyritec.haema.data.repository

import com.cyritec.haema.data.database.model.MovieEntity
import com.cyritec.haema.data.source.MovieLocalDataSource
import com.cyritec.haema.data.source.MovieRemoteDataSource
import com.cyritec.haema.domain.repository.MovieRepository
import com.cyritec.haema.model.movie.Movie
import com.cyritec.haema.model.movie.MovieSearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.threeten.bp.LocalDate

class MovieDataRepository(
        private val localDataSource: MovieLocalDataSource,
        private val remoteDataSource: MovieRemoteDataSource
) : MovieRepository {

    override suspend fun add(movie: Movie) {
        // A new record gets both createdAt and updatedAt set to the current time.
        localDataSource.add(movie.transform())
    }

    override suspend fun addAll(movies: List<Movie>) {
        localDataSource.addAll(movies.map { movie -> movie.transform() })
    }

    override fun getAllAsFlow(): Flow<List<Movie>> {
        return localDataSource.getAllAsFlow().map { movies ->
            movies.map { movie -> movie.transform() }
        }
    }

    override suspend fun getAll(): List<Movie> {
        return localDataSource.getAll().map { movie -> movie.transform() }
    }

    override fun getAsFlow(id: Long): Flow<Movie> {
        // filterNotNull means the flow emits nothing while no movie has this id; it does not end,
        // and it emits again once one appears.
        return localDataSource.getAsFlow(id).filterNotNull().map { movie -> movie.transform() }
    }

    override suspend fun findByDateAndTitle(date: LocalDate, title: String): Movie? {
        return localDataSource.findByDateAndTitle(date, title)?.transform()
    }

    override suspend fun update(movie: Movie) {
        // Scans every stored movie to recover the original createdAt. If no row has this id, the
        // current time is used instead, so the entity always gets a value.
        val createdAt = localDataSource.getAll().firstOrNull { it.id == movie.id }?.createdAt
        localDataSource.update(movie.transform(createdAt ?: System.currentTimeMillis()))
    }

    override suspend fun delete(id: Long) {
        localDataSource.delete(id)
    }

    override suspend fun deleteAll() {
        localDataSource.deleteAll()
    }

    override suspend fun searchMovie(query: String, language: String): List<MovieSearchResult> {
        return remoteDataSource.searchMovie(query, language)
    }

    override suspend fun getMovieCredits(movie: MovieSearchResult): MovieSearchResult {
        // When the remote source returns null, the search result is handed back unchanged instead
        // of failing.
        return remoteDataSource.getMovieCredits(movie) ?: movie
    }
}

/**
 * The stored day count becomes a LocalDate again (10957 gives 2000-01-01). createdAt and updatedAt
 * are not carried into Movie.
 */
private fun MovieEntity.transform(): Movie {
    return Movie(id = id,
            posterUrl = posterUrl,
            title = title,
            release = release,
            directors = directors,
            actors = actors,
            date = LocalDate.ofEpochDay(date),
            place = place,
            people = people,
            rate = rate,
            review = review
    )
}

/**
 * Converts a domain movie to its stored form. The date becomes a day count since 1970-01-01, so
 * 2000-01-01 is stored as 10957. updatedAt is set to the current time on each call; createdAt
 * defaults to the current time unless given, as update does with the stored value.
 */
private fun Movie.transform(createdAt: Long = System.currentTimeMillis()): MovieEntity {
    return MovieEntity(id = id,
            posterUrl = posterUrl,
            title = title,
            release = release,
            directors = directors,
            actors = actors,
            date = date.toEpochDay(),
            place = place,
            people = people,
            rate = rate,
            review = review,
            createdAt = createdAt,
            updatedAt = System.currentTimeMillis())
}
