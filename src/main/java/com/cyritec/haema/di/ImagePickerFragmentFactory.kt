/*
 * Gives Koin a fresh ImagePickerFragment on each call via its no-argument constructor, leaving the
 * scope and the definition parameters untouched.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.common.imagepicker.ImagePickerFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ImagePickerFragmentFactory : Function2<Scope, DefinitionParameters, ImagePickerFragment> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ImagePickerFragment =
        ImagePickerFragment()
}
