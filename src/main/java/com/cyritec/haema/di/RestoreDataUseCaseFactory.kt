/*
 * Koin definition that builds a RestoreDataUseCase from the journal, movie and book repositories,
 * each taken from the calling scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.repository.BookRepository
import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.repository.MovieRepository
import com.cyritec.haema.domain.usecase.setting.RestoreDataUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * The three unqualified lookups are passed by position as journal, movie, book, so the order must
 * follow the constructor. If any lookup fails, scope.get throws and no instance results.
 */
internal val RestoreDataUseCaseFactory: Function2<Scope, DefinitionParameters, RestoreDataUseCase> = { scope: Scope, parameters: DefinitionParameters ->
    RestoreDataUseCase(scope.get<JournalRepository>(JournalRepository::class, null as Qualifier?, null), scope.get<MovieRepository>(MovieRepository::class, null as Qualifier?, null), scope.get<BookRepository>(BookRepository::class, null as Qualifier?, null))
}
