/*
 * Koin definition building a new AddMovieInfoFragment, taking no dependencies, on each call.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.movie.add.AddMovieInfoFragment
import org.koin.core.definition.Definition

private val AddMovieInfoFragmentDefinition: Definition<AddMovieInfoFragment> = {
    AddMovieInfoFragment()
}
