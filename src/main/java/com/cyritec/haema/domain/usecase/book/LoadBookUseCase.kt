/*
 * Loads one book by its Long id, handing back the repository's Flow from fetch unchanged so each
 * new Book emission reaches collectors.
 */
package com.cyritec.haema.domain.usecase.book

import com.cyritec.haema.domain.repository.BookRepository
import com.cyritec.haema.domain.usecase.FlowUseCase
import com.cyritec.haema.model.Book

import kotlinx.coroutines.flow.Flow

class LoadBookUseCase(
    private val bookRepository: BookRepository,
) : FlowUseCase<Long, Book>() {

    override suspend fun execute(parameters: Long): Flow<Book> {
        return bookRepository.fetch(parameters)
    }
}
