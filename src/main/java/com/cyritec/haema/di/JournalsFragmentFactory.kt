/*
 * Hands Koin a new JournalsFragment built with its no-argument constructor on each invocation,
 * without consulting the scope or the parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.list.JournalsFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object JournalsFragmentFactory : Function2<Scope, DefinitionParameters, JournalsFragment> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): JournalsFragment =
        JournalsFragment()
}
