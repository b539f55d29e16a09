/*
 * Koin definition that creates a SearchMovieUseCase backed by the MovieRepository found in the
 * requesting scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.repository.MovieRepository
import com.cyritec.haema.domain.usecase.movie.SearchMovieUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * The unqualified lookup takes the default MovieRepository, and scope.get throws if that type is
 * unbound.
 */
internal val SearchMovieUseCaseFactory: Function2<Scope, DefinitionParameters, SearchMovieUseCase> = { scope: Scope, parameters: DefinitionParameters ->
    SearchMovieUseCase(scope.get<MovieRepository>(MovieRepository::class, null as Qualifier?, null))
}
