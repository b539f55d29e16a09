/*
 * Builds a PasswordViewModel for Koin with only the password-setting use case, which it resolves
 * from the scope passed to invoke.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.setting.SetPasswordUseCase
import com.cyritec.haema.ui.screenlock.password.PasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PasswordViewModelDefinition : Function2<Scope, DefinitionParameters, PasswordViewModel> {
    /**
     * The definition parameters are not read, so callers cannot supply a different use case here.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PasswordViewModel =
        PasswordViewModel(scope.get<SetPasswordUseCase>())
}
