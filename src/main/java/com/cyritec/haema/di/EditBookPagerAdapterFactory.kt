/*
 * Builds an EditBookPagerAdapter for Koin. It resolves the hosting EditBookActivity and both
 * edit-book fragments from the same scope, so all three must be resolvable there or creation
 * throws.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.edit.EditBookActivity
import com.cyritec.haema.ui.book.edit.EditBookInfoFragment
import com.cyritec.haema.ui.book.edit.EditBookPagerAdapter
import com.cyritec.haema.ui.book.edit.EditBookReviewFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of the EditBookPagerAdapter object
 */
internal object EditBookPagerAdapterFactory : (Scope, DefinitionParameters) -> EditBookPagerAdapter {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): EditBookPagerAdapter {
        // The fragment list is passed with the info fragment first and the review fragment second.
        return EditBookPagerAdapter(
            scope.get<EditBookActivity>(),
            listOf(
                scope.get<EditBookInfoFragment>(),
                scope.get<EditBookReviewFragment>()
            ),
        )
    }
}
