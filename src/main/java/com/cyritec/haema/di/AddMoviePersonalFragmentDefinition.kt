/*
 * Koin definition building a new AddMoviePersonalFragment on each call, with no injected
 * dependencies.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.movie.add.AddMoviePersonalFragment
import org.koin.core.definition.Definition

private val AddMoviePersonalFragmentDefinition: Definition<AddMoviePersonalFragment> = {
    AddMoviePersonalFragment()
}
