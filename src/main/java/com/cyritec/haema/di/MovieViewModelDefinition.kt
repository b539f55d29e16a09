/*
 * Koin definition building MovieViewModel with loadMoviesUseCase resolved from the container by
 * get().
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.movie.list.MovieViewModel
import org.koin.core.definition.Definition

private val MovieViewModelDefinition: Definition<MovieViewModel> = {
    MovieViewModel(
        loadMoviesUseCase = get()
    )
}
