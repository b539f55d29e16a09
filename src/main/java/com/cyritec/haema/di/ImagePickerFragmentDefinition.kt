/*
 * Returns a fresh ImagePickerFragment on every call, matching the shape of a Koin definition
 * function while using neither the scope nor the parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.imagepicker.ImagePickerFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ImagePickerFragmentDefinition : (Scope, DefinitionParameters) -> ImagePickerFragment {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): ImagePickerFragment {
        return ImagePickerFragment()
    }
}
