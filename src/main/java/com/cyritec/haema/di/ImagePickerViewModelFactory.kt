/*
 * Supplies Koin with an ImagePickerViewModel made by its no-argument constructor, and ignores both
 * the scope and the definition parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.common.imagepicker.ImagePickerViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ImagePickerViewModelFactory : (Scope, DefinitionParameters) -> ImagePickerViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ImagePickerViewModel =
        ImagePickerViewModel()
}
