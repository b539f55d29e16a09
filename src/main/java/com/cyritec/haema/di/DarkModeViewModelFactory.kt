/*
 * Creates a DarkModeViewModel by resolving its two UI-mode use cases from the Koin scope passed
 * in.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.setting.GetUIModeUseCase
import com.cyritec.haema.domain.usecase.setting.SetUIModeUseCase
import com.cyritec.haema.ui.settings.darkmode.DarkModeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DarkModeViewModelFactory: Function2<Scope, DefinitionParameters, DarkModeViewModel> {
    override fun invoke(viewModel: Scope, parameters: DefinitionParameters): DarkModeViewModel {
      // Arguments are positional, with the setter before the getter, so this order must track the
      // constructor; the definition parameters are unused.
      return DarkModeViewModel(
            viewModel.get<SetUIModeUseCase>(),
            viewModel.get<GetUIModeUseCase>()
        )
    }
}
