/*
 * Koin definition building MovieDetailsViewModel from a passed id and two resolved use cases.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.movie.details.MovieDetailsViewModel
import org.koin.core.definition.Definition

private val MovieDetailsViewModelDefinition: Definition<MovieDetailsViewModel> = { parameters ->
    MovieDetailsViewModel(
        id = parameters.values.first { it is Long } as Long,
        getMovieUseCase = get(),
        deleteMovieUseCase = get()
    )
}
