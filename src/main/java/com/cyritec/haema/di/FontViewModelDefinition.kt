/*
 * Builds a FontViewModel from the getter and setter use cases for text size and font file name,
 * all resolved from the Koin scope passed to this definition function.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.setting.GetFontFileNameUseCase
import com.cyritec.haema.domain.usecase.setting.GetTextSizeUseCase
import com.cyritec.haema.domain.usecase.setting.SetFontFileNameUseCase
import com.cyritec.haema.domain.usecase.setting.SetTextSizeUseCase
import com.cyritec.haema.ui.font.FontViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FontViewModelDefinition : (Scope, DefinitionParameters) -> FontViewModel {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): FontViewModel {
        val stsuc = scope.get<SetTextSizeUseCase>()
        val gtsuc = scope.get<GetTextSizeUseCase>()
        val sffnuc = scope.get<SetFontFileNameUseCase>()
        val gffnuc = scope.get<GetFontFileNameUseCase>()
        // The arguments follow the constructor's order: set, then get for text size, then set,
        // then get for font file name.
        return FontViewModel(
            stsuc,
            gtsuc,
            sffnuc,
            gffnuc
        )
    }
}
