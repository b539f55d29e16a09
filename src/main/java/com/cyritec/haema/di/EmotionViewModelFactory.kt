/*
 * Returns a new EmotionViewModel, which takes no dependencies, so the Koin scope and definition
 * parameters passed in are never read.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.emotion.EmotionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EmotionViewModelFactory : Function2<Scope, DefinitionParameters, EmotionViewModel> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): EmotionViewModel =
        EmotionViewModel()
}
