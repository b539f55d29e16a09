/*
 * Implements book storage by passing each call straight to BookDao, so all persistence behaviour,
 * including conflicts and ordering, comes from the DAO.
 */
package com.cyritec.haema.data.source

import com.cyritec.haema.data.database.dao.BookDao
import com.cyritec.haema.data.database.model.BookEntity
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate

class BookLocalDataSourceImpl(private val bookDao: BookDao) : BookLocalDataSource {

    override suspend fun add(book: BookEntity) {
        bookDao.add(book)
    }

    override suspend fun addAll(books: List<BookEntity>) {
        bookDao.addAll(books)
    }

    override fun getAllAsFlow(): Flow<List<BookEntity>> {
        return bookDao.getAllAsFlow()
    }

    override suspend fun getAll(): List<BookEntity> {
        return bookDao.getAll()
    }

    /**
     * The DAO's getById already returns a Flow, so it is handed back without any collecting or
     * mapping.
     */
    override fun getAsFlow(id: Long): Flow<BookEntity?> {
        return bookDao.getById(id)
    }

    /**
     * The date is turned into an epoch-day Long before the query, so the DAO matches whole days.
     * For example, 1970-01-02 becomes 1.
     */
    override suspend fun findByDateAndTitle(date: LocalDate, title: String?): BookEntity? {
        return bookDao.findByDateAndTitle(date.toEpochDay(), title)
    }

    override suspend fun update(book: BookEntity) {
        bookDao.update(book)
    }

    /**
     * Deletion goes through the DAO's deleteById, so only the id is needed, not the whole entity.
     */
    override suspend fun delete(id: Long) {
        bookDao.deleteById(id)
    }

    override suspend fun deleteAll() {
        bookDao.deleteAll()
    }

}
