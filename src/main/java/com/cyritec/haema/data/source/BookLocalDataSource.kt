/*
 * Declares local storage for book records: suspend calls for writes and one-shot reads, and
 * Flow-returning calls to observe all books or a single book by id.
 */
package com.cyritec.haema.data.source

import com.cyritec.haema.data.database.model.BookEntity
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate

interface BookLocalDataSource {

    suspend fun add(book: BookEntity)

    suspend fun addAll(books: List<BookEntity>)

    fun getAllAsFlow(): Flow<List<BookEntity>>

    suspend fun getAll(): List<BookEntity>

    fun getAsFlow(id: Long): Flow<BookEntity?>

    suspend fun findByDateAndTitle(date: LocalDate, title: String?): BookEntity?

    suspend fun update(book: BookEntity)

    suspend fun delete(id: Long)

    suspend fun deleteAll()
}
