package com.cyritec.haema.domain.usecase.book

import com.cyritec.haema.domain.repository.BookRepository
import com.cyritec.haema.domain.usecase.UseCase
import com.cyritec.haema.model.book.Book

class AddBookUseCase(
    private val bookRepository: BookRepository
) : UseCase<Book, Unit>() {

    /**
     * Looks up first so a same-date, same-title book is added under its stored id; otherwise the
     * given id stays.
     */
    override suspend fun execute(parameters: Book) {
        var book = parameters

        // Reuse the id from an existing book with the same date and title, if present
        bookRepository.findByDateAndTitle(book.date, book.title)?.let {
            book = book.copy(id = it.id)
        }

        bookRepository.add(book)
    }
}
