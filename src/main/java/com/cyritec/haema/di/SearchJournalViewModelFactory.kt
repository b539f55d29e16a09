/*
 * Creates a SearchJournalViewModel, which takes no dependencies, so the Koin scope and the
 * definition parameters supplied here are never read.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.search.SearchJournalViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchJournalViewModelFactory : Function2<Scope, DefinitionParameters, SearchJournalViewModel> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SearchJournalViewModel =
        SearchJournalViewModel()
}
