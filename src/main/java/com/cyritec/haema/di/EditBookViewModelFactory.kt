/*
 * Builds an EditBookViewModel for Koin from a book id passed as a definition parameter, plus a
 * view state delegate and two book use cases resolved from the scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.book.EditBookUseCase
import com.cyritec.haema.domain.usecase.book.GetBookUseCase
import com.cyritec.haema.ui.book.edit.EditBookViewModel
import com.cyritec.haema.ui.book.edit.EditBookViewStateDelegate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of the EditBookViewModel object
 */
internal object EditBookViewModelFactory : (Scope, DefinitionParameters) -> EditBookViewModel {
    /**
     * If no Long is among the parameters, first throws NoSuchElementException before anything is
     * resolved.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): EditBookViewModel {
        // The book id is the first Long among the definition parameters
        val bookId: Long = parameters.values.first { it is Long } as Long
        // Each of these lookups throws if its type has no definition reachable from this scope.
        val viewStateDelegate: EditBookViewStateDelegate = scope.get()
        val gbuc: GetBookUseCase = scope.get()
        val ebuc: EditBookUseCase = scope.get()
        return EditBookViewModel(
            bookId = bookId,
            viewStateDelegate = viewStateDelegate,
            gbuc = gbuc,
            ebuc = ebuc
        )
    }
}
