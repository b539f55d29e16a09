package com.cyritec.haema.di

import com.cyritec.haema.ui.movie.detail.MovieDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [MovieDetailViewModel] インスタンス定義
 */
val MovieDetailViewModelDefinition: (Scope, DefinitionParameters) -> MovieDetailViewModel = { scope, _ ->
    MovieDetailViewModel(
        loadMovieUseCase = scope.get(),
        deleteMovieUseCase = scope.get(),
    )
}
