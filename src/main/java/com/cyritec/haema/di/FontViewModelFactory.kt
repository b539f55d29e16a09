/*
 * Creates a FontViewModel from four setting use cases resolved from the given Koin scope, with a
 * setter and a getter for both text size and font file name.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.setting.GetFontFileNameUseCase
import com.cyritec.haema.domain.usecase.setting.GetTextSizeUseCase
import com.cyritec.haema.domain.usecase.setting.SetFontFileNameUseCase
import com.cyritec.haema.domain.usecase.setting.SetTextSizeUseCase
import com.cyritec.haema.ui.settings.font.FontViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FontViewModelFactory: Function2<Scope, DefinitionParameters, FontViewModel> {
    override fun invoke(viewModel: Scope, parameters: DefinitionParameters): FontViewModel {
      // The positional order must match the constructor: set and get text size first, then set and
      // get font file name. The parameters argument is ignored.
      return FontViewModel(
            viewModel.get<SetTextSizeUseCase>(),
            viewModel.get<GetTextSizeUseCase>(),
            viewModel.get<SetFontFileNameUseCase>(),
            viewModel.get<GetFontFileNameUseCase>()
        )
    }
}
