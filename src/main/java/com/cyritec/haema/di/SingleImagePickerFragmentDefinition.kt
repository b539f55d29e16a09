/*
 * Returns a fresh SingleImagePickerFragment whenever Koin invokes it; the fragment takes no
 * constructor arguments, so scope and parameters are unused.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.imagepicker.SingleImagePickerFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SingleImagePickerFragmentDefinition : ((Scope, DefinitionParameters) -> SingleImagePickerFragment) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = SingleImagePickerFragment()
}
