/*
 * Builds the add-book view state delegate for Koin as an AddBookViewStateDelegateImpl.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.add.AddBookViewStateDelegate
import com.cyritec.haema.ui.book.add.AddBookViewStateDelegateImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of the AddBookViewStateDelegate object
 */
internal object AddBookViewStateDelegateFactory :
    (Scope, DefinitionParameters) -> AddBookViewStateDelegate {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AddBookViewStateDelegate {
        // The declared return type is the interface, which hides the Impl class from callers. The
        // scope and the parameters go unused.
        return AddBookViewStateDelegateImpl()
    }

}
