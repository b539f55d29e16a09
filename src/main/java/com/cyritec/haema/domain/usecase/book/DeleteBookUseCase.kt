/*
 * Deletes the book with the given Long id by delegating to BookRepository.delete; no result is
 * returned.
 */
package com.cyritec.haema.domain.usecase.book

import com.cyritec.haema.domain.repository.BookRepository
import com.cyritec.haema.domain.usecase.UseCase

class DeleteBookUseCase(
    private val bookRepository: BookRepository
) : UseCase<Long, Unit>() {

    override suspend fun execute(parameters: Long) = bookRepository.delete(parameters)
}
