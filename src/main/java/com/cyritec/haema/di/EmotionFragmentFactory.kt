/*
 * Produces a new EmotionFragment through its no-argument constructor each time Koin invokes it,
 * without reading the scope or the parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.emotion.EmotionFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EmotionFragmentFactory : Function2<Scope, DefinitionParameters, EmotionFragment> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): EmotionFragment =
        EmotionFragment()
}
