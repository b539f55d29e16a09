/*
 * Builds a new ImageLimitAlertDialogFragment for each Koin resolution and reads neither the scope
 * nor any definition parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.common.imagepicker.ImageLimitAlertDialogFragment

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ImageLimitAlertDialogFragmentFactory :
    (Scope, DefinitionParameters) -> ImageLimitAlertDialogFragment {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ImageLimitAlertDialogFragment = ImageLimitAlertDialogFragment()
}
