/*
 * Koin definition building a new MovieApiWarningFragment on each call, with no injected
 * dependencies.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.movie.search.MovieApiWarningFragment
import org.koin.core.definition.Definition

private val MovieApiWarningFragmentDefinition: Definition<MovieApiWarningFragment> = {
    MovieApiWarningFragment()
}
