package com.cyritec.haema.di

import com.cyritec.haema.ui.book.edit.EditBookViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 本を編集するための [EditBookViewModel] を生成します。
 */
internal object EditBookViewModelDefinition : (Scope, DefinitionParameters) -> EditBookViewModel {
    /**
     * The book id comes from the parameters; the other three arguments resolve by their declared
     * constructor types, so each type needs a binding.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditBookViewModel {
        return EditBookViewModel(
            parameters.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
