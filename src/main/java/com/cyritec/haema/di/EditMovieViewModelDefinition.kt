/*
 * Koin definition building EditMovieViewModel from a passed movie id and injected dependencies.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.movie.edit.EditMovieViewModel
import org.koin.core.definition.Definition

private val EditMovieViewModelDefinition: Definition<EditMovieViewModel> = { parameters ->
    EditMovieViewModel(
        movieId = parameters.values.first { it is Long } as Long,
        getMovieUseCase = get(),
        viewStateDelegate = get(),
        editMovieUseCase = get()
    )
}
