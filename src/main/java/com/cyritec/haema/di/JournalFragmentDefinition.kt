/*
 * Koin definition function that builds a JournalFragment with no dependencies, ignoring the scope
 * and parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.list.JournalFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [JournalFragment] を生成します。
 */
internal object JournalFragmentDefinition : (Scope, DefinitionParameters) -> JournalFragment {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): JournalFragment {
        // Each call constructs a fresh instance.
        return JournalFragment()
    }
}
