/*
 * Builds a DarkModeViewModel for Koin from the use cases that set and get the UI mode, both looked
 * up in the resolving scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.setting.GetUIModeUseCase
import com.cyritec.haema.domain.usecase.setting.SetUIModeUseCase
import com.cyritec.haema.ui.darkmode.DarkModeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DarkModeViewModelDefinition :
    Function2<Scope, DefinitionParameters, DarkModeViewModel> {

    /**
     * The setter goes first and the getter second, matching the constructor's parameter order.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): DarkModeViewModel =
        DarkModeViewModel(scope.get<SetUIModeUseCase>(), scope.get<GetUIModeUseCase>())
}
