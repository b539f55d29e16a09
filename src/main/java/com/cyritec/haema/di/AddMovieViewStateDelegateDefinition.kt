/*
 * Koin definition typed as the AddMovieViewStateDelegate interface, yet constructing a new
 * AddMovieViewStateDelegateImpl each call.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.movie.add.AddMovieViewStateDelegate
import com.cyritec.haema.ui.movie.add.AddMovieViewStateDelegateImpl
import org.koin.core.definition.Definition

private val AddMovieViewStateDelegateDefinition: Definition<AddMovieViewStateDelegate> = {
    AddMovieViewStateDelegateImpl()
}
