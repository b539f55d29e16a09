/*
 * Supplies the delegate holding shared edit-book view state, returning
 * EditBookViewStateDelegateImpl under the EditBookViewStateDelegate interface type.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.edit.EditBookViewStateDelegate
import com.cyritec.haema.ui.book.edit.EditBookViewStateDelegateImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [EditBookViewModel] が本の編集の過程を通して共通で使う、 [EditBookViewStateDelegate] を生成します。
 */
internal object EditBookViewStateDelegateDefinition : (Scope, DefinitionParameters) -> EditBookViewStateDelegate {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditBookViewStateDelegate {
        // The declared return type is the interface, so callers receive EditBookViewStateDelegate
        // rather than the implementation class.
        return EditBookViewStateDelegateImpl()
    }
}
