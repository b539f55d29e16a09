/*
 * Implements movie storage by passing each call straight to MovieDao, so behaviour such as
 * conflict handling and result order comes entirely from the DAO.
 */
package com.cyritec.haema.data.source

import com.cyritec.haema.data.database.dao.MovieDao
import com.cyritec.haema.data.database.model.MovieEntity
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate

class MovieLocalDataSourceImpl(private val movieDao: MovieDao) : MovieLocalDataSource {

    override suspend fun add(movie: MovieEntity) {
        movieDao.add(movie)
    }

    override suspend fun addAll(movies: List<MovieEntity>) {
        movieDao.addAll(movies)
    }

    override fun getAllAsFlow(): Flow<List<MovieEntity>> {
        return movieDao.getAllAsFlow()
    }

    override suspend fun getAll(): List<MovieEntity> {
        return movieDao.getAll()
    }

    override fun getAsFlow(id: Long): Flow<MovieEntity?> {
        // The DAO's getAsFlow already returns a Flow, so it is passed through untouched.
        return movieDao.getAsFlow(id)
    }

    override suspend fun findByDateAndTitle(date: LocalDate, title: String?): MovieEntity? {
        // The date is turned into an epoch-day Long, so the DAO matches whole days. For example,
        // 1970-01-10 becomes 9.
        return movieDao.findByDateAndTitle(date.toEpochDay(), title)
    }

    override suspend fun delete(id: Long) {
        movieDao.delete(id)
    }

    override suspend fun update(movie: MovieEntity) {
        movieDao.update(movie)
    }

    override suspend fun deleteAll() {
        movieDao.deleteAll()
    }

}
