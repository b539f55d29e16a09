/*
 * Updates a book by passing the Book unchanged to BookRepository.update; unlike AddBookUseCase, no
 * id lookup by date and title happens.
 */
package com.cyritec.haema.domain.usecase.book

import com.cyritec.haema.domain.repository.BookRepository
import com.cyritec.haema.domain.usecase.UseCase
import com.cyritec.haema.model.book.Book

class EditBookUseCase(
    private val bookRepository: BookRepository
) : UseCase<Book, Unit>() {

    override suspend fun execute(parameters: Book) = bookRepository.update(parameters)
}
