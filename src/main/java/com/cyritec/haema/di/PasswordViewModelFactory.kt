/*
 * Creates a PasswordViewModel, resolving SetPasswordUseCase from the given Koin scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.setting.SetPasswordUseCase
import com.cyritec.haema.ui.settings.screenlock.password.PasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PasswordViewModelFactory: Function2<Scope, DefinitionParameters, PasswordViewModel> {
    override fun invoke(viewModel: Scope, parameters: DefinitionParameters): PasswordViewModel {
      // The definition parameters are unused, and resolution fails if the scope holds no
      // SetPasswordUseCase definition.
      return PasswordViewModel(
            viewModel.get<SetPasswordUseCase>()
        )
    }
}
