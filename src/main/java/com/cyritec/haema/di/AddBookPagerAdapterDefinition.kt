/*
 * Builds the add-book pager adapter by resolving the host AddBookActivity and its two page
 * fragments from the Koin scope this definition runs in.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.add.AddBookActivity
import com.cyritec.haema.ui.book.add.AddBookInfoFragment
import com.cyritec.haema.ui.book.add.AddBookPagerAdapter
import com.cyritec.haema.ui.book.add.AddBookReviewFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [AddBookPagerAdapter] を生成します。
 */
internal object AddBookPagerAdapterDefinition : (Scope, DefinitionParameters) -> AddBookPagerAdapter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddBookPagerAdapter {
        // List order sets page order, with the info fragment first and the review fragment second;
        // each of the three types needs a binding reachable from this scope.
        return AddBookPagerAdapter(
            fragmentActivity = scope.get<AddBookActivity>(),
            fragmentList = listOf(
                scope.get<AddBookInfoFragment>(),
                scope.get<AddBookReviewFragment>(),
            ),
        )
    }
}
