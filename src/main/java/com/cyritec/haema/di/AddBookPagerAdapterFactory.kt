/*
 * Builds an AddBookPagerAdapter for Koin. It resolves the hosting AddBookActivity and both
 * add-book fragments from the same scope, so all three must be resolvable there or creation
 * throws.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.add.AddBookActivity
import com.cyritec.haema.ui.book.add.AddBookInfoFragment
import com.cyritec.haema.ui.book.add.AddBookPagerAdapter
import com.cyritec.haema.ui.book.add.AddBookReviewFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of the AddBookPagerAdapter object
 */
internal object AddBookPagerAdapterFactory : (Scope, DefinitionParameters) -> AddBookPagerAdapter {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AddBookPagerAdapter {
        // The fragment list is passed with the info fragment first and the review fragment second.
        return AddBookPagerAdapter(
            scope.get<AddBookActivity>(),
            listOf(
                scope.get<AddBookInfoFragment>(),
                scope.get<AddBookReviewFragment>()
            ),
        )
    }
}
