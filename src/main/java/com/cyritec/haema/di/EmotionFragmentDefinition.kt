/*
 * Creates a fresh EmotionFragment on each call as a Koin-style definition function, using neither
 * the scope nor the definition parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.emotion.EmotionFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmotionFragmentDefinition : (Scope, DefinitionParameters) -> EmotionFragment {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): EmotionFragment {
        return EmotionFragment()
    }
}
