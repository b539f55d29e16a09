/*
 * Supplies Koin with a new DeleteJournalDialogFragment on every invocation; the dialog has no
 * constructor dependencies, so neither the scope nor the parameters are read.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.delete.DeleteJournalDialogFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteJournalDialogFragmentDefinition :
    ((Scope, DefinitionParameters) -> DeleteJournalDialogFragment) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = DeleteJournalDialogFragment()
}
