/*
 * Declares local storage for movie records: suspend calls for writes and one-shot reads, and
 * Flow-returning calls to observe all movies or a single movie by id.
 */
package com.cyritec.haema.data.source

import com.cyritec.haema.data.database.model.MovieEntity
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate

interface MovieLocalDataSource {

    suspend fun add(movie: MovieEntity)

    suspend fun addAll(movies: List<MovieEntity>)

    fun getAllAsFlow(): Flow<List<MovieEntity>>

    suspend fun getAll(): List<MovieEntity>

    fun getAsFlow(id: Long): Flow<MovieEntity?>

    suspend fun findByDateAndTitle(date: LocalDate, title: String?): MovieEntity?

    suspend fun update(movie: MovieEntity)

    suspend fun delete(id: Long)

    suspend fun deleteAll()

}
