/*
 * Searches books by unpacking SearchBookParameters into query and language for
 * BookRepository.searchBook, returning its result list directly with no filtering or sorting.
 */
package com.cyritec.haema.domain.usecase.book

import com.cyritec.haema.domain.repository.BookRepository
import com.cyritec.haema.domain.usecase.UseCase
import com.cyritec.haema.model.book.BookSearchResult

class SearchBookUseCase(
    private val bookRepository: BookRepository
) : UseCase<SearchBookParameters, List<BookSearchResult>>() {

    override suspend fun execute(parameters: SearchBookParameters): List<BookSearchResult> =
        bookRepository.searchBook(parameters.query, parameters.language)
}
