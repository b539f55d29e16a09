/*
 * Koin definition building a new EditMovieInfoFragment on each call, without dependencies.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.movie.edit.EditMovieInfoFragment
import org.koin.core.definition.Definition

private val EditMovieInfoFragmentDefinition: Definition<EditMovieInfoFragment> = {
    EditMovieInfoFragment()
}
