/*
 * Koin definition typed as the EditMovieViewStateDelegate interface, yet constructing a new
 * EditMovieViewStateDelegateImpl each call.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.movie.edit.EditMovieViewStateDelegate
import com.cyritec.haema.ui.movie.edit.EditMovieViewStateDelegateImpl
import org.koin.core.definition.Definition

private val EditMovieViewStateDelegateDefinition: Definition<EditMovieViewStateDelegate> = {
    EditMovieViewStateDelegateImpl()
}
