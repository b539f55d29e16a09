/*
 * Creates a ScreenLockViewModel from four setting use cases resolved from the given Koin scope:
 * reading the screen-lock flag, removing the password, and reading and writing the biometric flag.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.setting.GetUseBiometricUseCase
import com.cyritec.haema.domain.usecase.setting.GetUseScreenLockUseCase
import com.cyritec.haema.domain.usecase.setting.RemovePasswordUseCase
import com.cyritec.haema.domain.usecase.setting.SetUseBiometricUseCase
import com.cyritec.haema.ui.settings.screenlock.ScreenLockViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ScreenLockViewModelFactory: Function2<Scope, DefinitionParameters, ScreenLockViewModel> {
    override fun invoke(viewModel: Scope, parameters: DefinitionParameters): ScreenLockViewModel {
      // The positional order must match the constructor: screen-lock getter, password remover,
      // biometric getter, then biometric setter. The definition parameters are ignored.
      return ScreenLockViewModel(
            viewModel.get<GetUseScreenLockUseCase>(),
            viewModel.get<RemovePasswordUseCase>(),
            viewModel.get<GetUseBiometricUseCase>(),
            viewModel.get<SetUseBiometricUseCase>()
        )
    }
}
