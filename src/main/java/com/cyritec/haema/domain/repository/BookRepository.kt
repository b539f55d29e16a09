/*
 * Declares the storage contract for books: one-shot suspend reads and writes, Flow reads for
 * observing one book or all books, and a query-plus-language search that yields BookSearchResult
 * values.
 */
package com.cyritec.haema.domain.repository

import com.cyritec.haema.model.book.Book
import com.cyritec.haema.model.book.BookSearchResult
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate

interface BookRepository {

    suspend fun getAll(): List<Book>

    fun getAsFlow(id: Long): Flow<Book>

    fun getAllAsFlow(): Flow<List<Book>>

    /**
     * The nullable return leaves room for no book matching both date and title, so callers must
     * handle null.
     */
    suspend fun findByDateAndTitle(date: LocalDate, title: String): Book?

    suspend fun add(book: Book)

    suspend fun addAll(books: List<Book>)

    suspend fun update(book: Book)

    suspend fun delete(id: Long)

    suspend fun deleteAll()

    suspend fun searchBook(query: String, language: String): List<BookSearchResult>
}
