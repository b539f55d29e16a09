/*
 * Creates a new ImageLimitAlertDialogFragment for Koin on each call; the dialog takes no
 * dependencies, so scope and parameters are unused.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.imagepicker.ImageLimitAlertDialogFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ImageLimitAlertDialogFragmentDefinition : ((Scope, DefinitionParameters) -> ImageLimitAlertDialogFragment) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = ImageLimitAlertDialogFragment()
}
