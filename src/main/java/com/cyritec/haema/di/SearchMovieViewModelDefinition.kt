/*
 * Koin definition building SearchMovieViewModel; get() resolves its search, credits and
 * API-warning use cases by type.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.movie.search.SearchMovieViewModel
import org.koin.core.definition.Definition

private val SearchMovieViewModelDefinition: Definition<SearchMovieViewModel> = {
    SearchMovieViewModel(
        searchMovieUseCase = get(),
        getMovieCreditsUseCase = get(),
        getShouldShowMovieApiWarningUseCase = get()
    )
}
