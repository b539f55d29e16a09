/*
 * Builds an ExportViewModel for Koin around the single journal-loading use case resolved from the
 * scope, and does not read the definition parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.journal.LoadJournalsUseCase
import com.cyritec.haema.ui.export.ExportViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExportViewModelDefinition : Function2<Scope, DefinitionParameters, ExportViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ExportViewModel =
        ExportViewModel(scope.get<LoadJournalsUseCase>())
}
