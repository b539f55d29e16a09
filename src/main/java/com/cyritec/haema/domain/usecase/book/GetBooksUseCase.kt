/*
 * Streams the whole book list as a flow from BookRepository.getAllAsFlow; takes no input and
 * passes each emitted list through unchanged.
 */
package com.cyritec.haema.domain.usecase.book

import com.cyritec.haema.domain.repository.BookRepository
import com.cyritec.haema.domain.usecase.FlowUseCase
import com.cyritec.haema.model.book.Book
import kotlinx.coroutines.flow.Flow

class GetBooksUseCase(
    private val bookRepository: BookRepository
) : FlowUseCase<Unit, List<Book>>() {

    override suspend fun execute(parameters: Unit): Flow<List<Book>> =
        bookRepository.getAllAsFlow()
}
