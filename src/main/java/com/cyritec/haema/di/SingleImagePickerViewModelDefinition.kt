/*
 * Constructs a SingleImagePickerViewModel with no arguments; nothing is resolved from the Koin
 * scope and the definition parameters are ignored.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.imagepicker.SingleImagePickerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SingleImagePickerViewModelDefinition : ((Scope, DefinitionParameters) -> SingleImagePickerViewModel) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = SingleImagePickerViewModel()
}
