/*
 * Koin definition building MovieApiWarningViewModel with haveSeenMovieApiWarningUseCase resolved
 * from the container by get().
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.movie.search.MovieApiWarningViewModel
import org.koin.core.definition.Definition

private val MovieApiWarningViewModelDefinition: Definition<MovieApiWarningViewModel> = {
    MovieApiWarningViewModel(
        haveSeenMovieApiWarningUseCase = get()
    )
}
