/*
 * Creates a LanguageViewModel by resolving its getter and setter language use cases from the given
 * Koin scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.setting.GetLanguageUseCase
import com.cyritec.haema.domain.usecase.setting.SetLanguageUseCase
import com.cyritec.haema.ui.settings.language.LanguageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LanguageViewModelFactory: Function2<Scope, DefinitionParameters, LanguageViewModel> {
    override fun invoke(viewModel: Scope, parameters: DefinitionParameters): LanguageViewModel {
      // Here the getter comes before the setter, the reverse of the dark-mode factory, and this
      // order must match the constructor; the parameters are unused.
      return LanguageViewModel(
            viewModel.get<GetLanguageUseCase>(),
            viewModel.get<SetLanguageUseCase>()
        )
    }
}
