/*
 * Koin definition that assembles a GetLocalDataUseCase from three repositories, journal, movie and
 * book, each resolved from the calling scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.repository.BookRepository
import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.repository.MovieRepository
import com.cyritec.haema.domain.usecase.setting.GetLocalDataUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Arguments are passed by position in journal, movie, book order, which must match the
 * constructor, and each lookup uses no qualifier. If any of the three is unbound, scope.get throws
 * and construction stops.
 */
internal val GetLocalDataUseCaseFactory: Function2<Scope, DefinitionParameters, GetLocalDataUseCase> = { scope: Scope, parameters: DefinitionParameters ->
    GetLocalDataUseCase(scope.get<JournalRepository>(JournalRepository::class, null as Qualifier?, null), scope.get<MovieRepository>(MovieRepository::class, null as Qualifier?, null), scope.get<BookRepository>(BookRepository::class, null as Qualifier?, null))
}
