package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.book.DeleteBookUseCase
import com.cyritec.haema.domain.usecase.book.GetBookUseCase
import com.cyritec.haema.ui.book.details.BookDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of the BookDetailsViewModel object
 */
internal object BookDetailsViewModelFactory :
    (Scope, DefinitionParameters) -> BookDetailsViewModel {
    /**
     * If no Long is among the parameters, first throws NoSuchElementException, so callers must
     * always pass the book id; values of other types are skipped.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BookDetailsViewModel {
        // The book id is the first Long among the definition parameters
        val bookId: Long = parameters.values.first { it is Long } as Long
        val gbuc: GetBookUseCase = scope.get()
        val dbuc: DeleteBookUseCase = scope.get()
        return BookDetailsViewModel(
            id = bookId,
            getBookUseCase = gbuc,
            deleteBookUseCase = dbuc
        )
    }
}
