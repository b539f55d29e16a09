/*
 * Creates an ExportViewModel, resolving GetJournalsUseCase from the given Koin scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.journal.GetJournalsUseCase
import com.cyritec.haema.ui.settings.export.ExportViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ExportViewModelFactory: Function2<Scope, DefinitionParameters, ExportViewModel> {
    override fun invoke(viewModel: Scope, parameters: DefinitionParameters): ExportViewModel {
      // The definition parameters are unused, and resolution fails if the scope has no
      // GetJournalsUseCase definition.
      return ExportViewModel(
            viewModel.get<GetJournalsUseCase>()
        )
    }
}
