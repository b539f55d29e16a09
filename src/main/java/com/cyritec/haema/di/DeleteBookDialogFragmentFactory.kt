/*
 * Builds a DeleteBookDialogFragment for Koin with no dependencies, ignoring the scope and the
 * definition parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.delete.DeleteBookDialogFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of the DeleteBookDialogFragment object
 */
internal object DeleteBookDialogFragmentFactory :
    (Scope, DefinitionParameters) -> DeleteBookDialogFragment {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): DeleteBookDialogFragment {
        // A new dialog fragment is created on every call.
        return DeleteBookDialogFragment()
    }

}
