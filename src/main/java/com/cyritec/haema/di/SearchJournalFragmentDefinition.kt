/*
 * Creates a new SearchJournalFragment for each Koin request; it has no constructor dependencies,
 * so the scope and parameters are ignored.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.search.SearchJournalFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchJournalFragmentDefinition : ((Scope, DefinitionParameters) -> SearchJournalFragment) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = SearchJournalFragment()
}
