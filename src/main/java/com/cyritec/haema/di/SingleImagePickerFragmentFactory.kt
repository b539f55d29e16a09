/*
 * Gives Koin a new SingleImagePickerFragment for every resolution, built without arguments, and
 * ignores both the scope and the definition parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.common.imagepicker.SingleImagePickerFragment

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SingleImagePickerFragmentFactory : (Scope, DefinitionParameters) -> SingleImagePickerFragment {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): SingleImagePickerFragment = SingleImagePickerFragment()
}
