/*
 * Loads every book as one Flow of lists, ignoring the Unit parameter and returning
 * bookRepository.fetchAll() without mapping or filtering.
 */
package com.cyritec.haema.domain.usecase.book

import com.cyritec.haema.domain.repository.BookRepository
import com.cyritec.haema.domain.usecase.FlowUseCase
import com.cyritec.haema.model.Book

import kotlinx.coroutines.flow.Flow

class LoadBooksUseCase(
    private val bookRepository: BookRepository,
) : FlowUseCase<Unit, List<Book>>() {

    override suspend fun execute(parameters: Unit): Flow<List<Book>> {
        return bookRepository.fetchAll()
    }
}
