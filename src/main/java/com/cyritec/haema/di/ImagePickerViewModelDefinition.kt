/*
 * Constructs an ImagePickerViewModel with no arguments; nothing is resolved from the scope and the
 * definition parameters are ignored.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.imagepicker.ImagePickerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ImagePickerViewModelDefinition : ((Scope, DefinitionParameters) -> ImagePickerViewModel) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = ImagePickerViewModel()
}
