/*
 * Supplies the delegate holding shared add-book view state, returning AddBookViewStateDelegateImpl
 * under the AddBookViewStateDelegate interface type.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.add.AddBookViewStateDelegate
import com.cyritec.haema.ui.book.add.AddBookViewStateDelegateImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [AddBookViewModel] が本の追加の過程を通して共通で使う、 [AddBookViewStateDelegate] を生成します。
 */
internal object AddBookViewStateDelegateDefinition : (Scope, DefinitionParameters) -> AddBookViewStateDelegate {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddBookViewStateDelegate {
        // The declared return type is the interface, so callers receive AddBookViewStateDelegate
        // rather than the implementation class.
        return AddBookViewStateDelegateImpl()
    }
}
