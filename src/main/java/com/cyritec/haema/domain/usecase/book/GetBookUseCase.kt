/*
 * Streams one book, chosen by its Long id, as a flow from BookRepository.getAsFlow; emitted values
 * pass through without any transformation.
 */
package com.cyritec.haema.domain.usecase.book

import com.cyritec.haema.domain.repository.BookRepository
import com.cyritec.haema.domain.usecase.FlowUseCase
import com.cyritec.haema.model.book.Book
import kotlinx.coroutines.flow.Flow

class GetBookUseCase(
    private val bookRepository: BookRepository
) : FlowUseCase<Long, Book>() {

    override suspend fun execute(parameters: Long): Flow<Book> =
        bookRepository.getAsFlow(parameters)
}
