/*
 * Builds a ScreenLockViewModel for Koin from four setting use cases that read the lock state,
 * remove the password, and get and set the biometric preference.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.setting.GetIsLockedUseCase
import com.cyritec.haema.domain.usecase.setting.GetUseBiometricUseCase
import com.cyritec.haema.domain.usecase.setting.RemovePasswordUseCase
import com.cyritec.haema.domain.usecase.setting.SetUseBiometricUseCase
import com.cyritec.haema.ui.screenlock.ScreenLockViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ScreenLockViewModelDefinition :
    Function2<Scope, DefinitionParameters, ScreenLockViewModel> {
    /**
     * Each use case comes from the resolving scope and is passed in constructor order, and one
     * missing binding stops creation with a Koin exception.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ScreenLockViewModel =
        ScreenLockViewModel(
            scope.get<GetIsLockedUseCase>(),
            scope.get<RemovePasswordUseCase>(),
            scope.get<GetUseBiometricUseCase>(),
            scope.get<SetUseBiometricUseCase>()
        )
}
