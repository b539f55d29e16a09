/*
 * Constructs SingleImagePickerViewModel with no dependencies, so neither the scope nor the
 * parameters Koin passes are used.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.common.imagepicker.SingleImagePickerViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SingleImagePickerViewModelFactory :
    (Scope, DefinitionParameters) -> SingleImagePickerViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        SingleImagePickerViewModel()
}
