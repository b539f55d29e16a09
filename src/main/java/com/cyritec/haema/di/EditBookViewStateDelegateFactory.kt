package com.cyritec.haema.di

import com.cyritec.haema.ui.book.edit.EditBookViewStateDelegate
import com.cyritec.haema.ui.book.edit.EditBookViewStateDelegateImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of the EditBookViewStateDelegate object
 */
internal object EditBookViewStateDelegateFactory :
    (Scope, DefinitionParameters) -> EditBookViewStateDelegate {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): EditBookViewStateDelegate {
        // Registered with scoped, so this runs once per EditBookActivity scope; the instance is
        // reused by every consumer until that scope closes.
        return EditBookViewStateDelegateImpl()
    }

}
