/*
 * Returns a new SearchJournalFragment from its no-argument constructor each time Koin calls it, so
 * both the scope and parameters go unused.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.search.SearchJournalFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchJournalFragmentFactory : Function2<Scope, DefinitionParameters, SearchJournalFragment> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SearchJournalFragment =
        SearchJournalFragment()
}
