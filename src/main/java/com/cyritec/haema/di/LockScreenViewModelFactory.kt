/*
 * Creates a LockScreenViewModel from two read-only setting use cases, for the passcode and the
 * biometric flag, both resolved from the given Koin scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.setting.GetPasscodeUseCase
import com.cyritec.haema.domain.usecase.setting.GetUseBiometricUseCase
import com.cyritec.haema.ui.lockscreen.LockScreenViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LockScreenViewModelFactory: Function2<Scope, DefinitionParameters, LockScreenViewModel> {
    override fun invoke(viewModel: Scope, parameters: DefinitionParameters): LockScreenViewModel {
      // Arguments are positional: the passcode getter comes first, then the biometric getter. The
      // definition parameters are ignored.
      return LockScreenViewModel(
            viewModel.get<GetPasscodeUseCase>(),
            viewModel.get<GetUseBiometricUseCase>()
        )
    }
}
