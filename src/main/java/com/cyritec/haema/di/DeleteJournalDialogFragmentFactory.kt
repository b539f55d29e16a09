/*
 * Supplies Koin with a new DeleteJournalDialogFragment on each call, built with its no-argument
 * constructor, so the scope and parameters go unused.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.delete.DeleteJournalDialogFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeleteJournalDialogFragmentFactory : Function2<Scope, DefinitionParameters, DeleteJournalDialogFragment> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): DeleteJournalDialogFragment =
        DeleteJournalDialogFragment()
}
