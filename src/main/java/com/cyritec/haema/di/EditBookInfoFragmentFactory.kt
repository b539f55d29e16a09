/*
 * Builds an EditBookInfoFragment for Koin, as a function object that takes the scope and the
 * definition parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.edit.EditBookInfoFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of the EditBookInfoFragment object
 */
internal object EditBookInfoFragmentFactory : (Scope, DefinitionParameters) -> EditBookInfoFragment {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): EditBookInfoFragment {
        // Neither the scope nor the parameters are used, so each call yields a new fragment.
        return EditBookInfoFragment()
    }
}
