/*
 * Creates a new EmotionViewModel on every call, taking no dependencies from the scope and ignoring
 * any parameters given at injection.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.emotion.EmotionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmotionViewModelDefinition : (Scope, DefinitionParameters) -> EmotionViewModel {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): EmotionViewModel {
        return EmotionViewModel()
    }
}
