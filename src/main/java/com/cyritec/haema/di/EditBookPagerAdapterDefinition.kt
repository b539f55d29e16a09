/*
 * Builds the edit-book pager adapter by resolving the host EditBookActivity and its two page
 * fragments from the Koin scope this definition runs in.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.edit.EditBookActivity
import com.cyritec.haema.ui.book.edit.EditBookInfoFragment
import com.cyritec.haema.ui.book.edit.EditBookPagerAdapter
import com.cyritec.haema.ui.book.edit.EditBookReviewFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [EditBookPagerAdapter] を生成します。
 */
internal object EditBookPagerAdapterDefinition : (Scope, DefinitionParameters) -> EditBookPagerAdapter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditBookPagerAdapter {
        // List order sets page order, with the info fragment first and the review fragment second;
        // each of the three types needs a binding reachable from this scope.
        return EditBookPagerAdapter(
            fragmentActivity = scope.get<EditBookActivity>(),
            fragmentList = listOf(
                scope.get<EditBookInfoFragment>(),
                scope.get<EditBookReviewFragment>(),
            )
        )
    }
}
