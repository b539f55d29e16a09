/*
 * Implements the book repository by mapping domain Book objects to and from BookEntity rows in the
 * local data source, and passes searches straight to the remote data source, returning its results
 * unchanged. Every stored write, read and flow goes through the two private transform extensions
 * at the bottom. As a result, the date is kept as an epoch-day count and updatedAt is stamped on
 * each write.
 */
package com.cyritec.haema.data.repository

import com.cyritec.haema.data.database.model.BookEntity
import com.cyritec.haema.data.source.BookLocalDataSource
import com.cyritec.haema.data.source.BookRemoteDataSource
import com.cyritec.haema.domain.repository.BookRepository
import com.cyritec.haema.model.book.Book
import com.cyritec.haema.model.book.BookSearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.threeten.bp.LocalDate

class BookDataRepository(
    private val localDataSource: BookLocalDataSource,
    private val remoteDataSource: BookRemoteDataSource,
) : BookRepository {

    override suspend fun add(book: Book) {
        localDataSource.add(book.transform())
    }

    override suspend fun addAll(books: List<Book>) {
        localDataSource.addAll(books.map { it.transform() })
    }

    override fun getAsFlow(id: Long): Flow<Book> {
        // Emissions where the local source yields null are dropped, so for a missing id the
        // returned flow emits nothing instead of failing.
        return localDataSource.getAsFlow(id).filterNotNull().map { it.transform() }
    }

    override fun getAllAsFlow(): Flow<List<Book>> {
        return localDataSource.getAllAsFlow().map { it.map { book -> book.transform() } }
    }

    override suspend fun getAll(): List<Book> {
        return localDataSource.getAll().map { it.transform() }
    }

    override suspend fun findByDateAndTitle(date: LocalDate, title: String): Book? {
        val book = localDataSource.findByDateAndTitle(date, title) ?: return null
        return book.transform()
    }

    override suspend fun update(book: Book) {
        localDataSource.update(book.transform())
    }

    override suspend fun delete(id: Long) {
        localDataSource.delete(id)
    }

    override suspend fun deleteAll() {
        localDataSource.deleteAll()
    }

    override suspend fun searchBook(query: String, language: String): List<BookSearchResult> {
        return remoteDataSource.searchBook(query, language)
    }
}

/**
 * updatedAt is set to the current wall-clock milliseconds on each call, so add, addAll and update
 * all stamp the write time. toEpochDay turns the date into a day count from 1970-01-01, which maps
 * to 0, and the next day maps to 1.
 */
private fun Book.transform(): BookEntity {
    return BookEntity(
        id = this.id,
        title = this.title,
        author = this.author,
        publisher = this.publisher,
        imageUrl = this.imageUrl,
        rating = this.rating,
        review = this.review,
        date = this.date.toEpochDay(),
        createdAt = this.createdAt,
        updatedAt = System.currentTimeMillis(),
    )
}

/**
 * No updatedAt is passed to Book, and LocalDate.ofEpochDay reverses the stored day count, so 1
 * becomes the day after 1970-01-01.
 */
private fun BookEntity.transform(): Book {
    return Book(
        id = this.id,
        title = this.title,
        author = this.author,
        publisher = this.publisher,
        imageUrl = this.imageUrl,
        rating = this.rating,
        review = this.review,
        date = LocalDate.ofEpochDay(this.date),
        createdAt = this.createdAt,
    )
}
