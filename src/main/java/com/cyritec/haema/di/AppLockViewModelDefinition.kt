/*
 * Builds an AppLockViewModel for Koin from its password and biometric use cases, which it resolves
 * from the scope passed to invoke.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.setting.GetPasswordUseCase
import com.cyritec.haema.domain.usecase.setting.GetUseBiometricUseCase
import com.cyritec.haema.ui.applock.AppLockViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppLockViewModelDefinition : Function2<Scope, DefinitionParameters, AppLockViewModel> {
    /**
     * The password use case comes first and the biometric one second, matching the constructor's
     * positional parameters.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): AppLockViewModel =
        AppLockViewModel(scope.get<GetPasswordUseCase>(), scope.get<GetUseBiometricUseCase>())
}
