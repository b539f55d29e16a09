/*
 * Builds a LanguageViewModel from a get-language and a set-language use case, both resolved from
 * the supplied Koin scope; the definition parameters are ignored.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.setting.GetLanguageUseCase
import com.cyritec.haema.domain.usecase.setting.SetLanguageUseCase
import com.cyritec.haema.ui.language.LanguageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LanguageViewModelDefinition : (Scope, DefinitionParameters) -> LanguageViewModel {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): LanguageViewModel {
        val gluc = scope.get<GetLanguageUseCase>()
        val sluc = scope.get<SetLanguageUseCase>()
        // The getter comes first, then the setter, as the constructor expects.
        return LanguageViewModel(
            gluc,
            sluc
        )
    }
}
