/*
 * Builds a SearchJournalUseCase for Koin around the JournalRepository resolved from the scope
 * making the request.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.usecase.journal.SearchJournalUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * JournalRepository is fetched with a null qualifier, so the default binding is used, and
 * scope.get throws if none is registered.
 */
internal val SearchJournalUseCaseFactory: Function2<Scope, DefinitionParameters, SearchJournalUseCase> = { scope: Scope, parameters: DefinitionParameters ->
    SearchJournalUseCase(scope.get<JournalRepository>(JournalRepository::class, null as Qualifier?, null))
}
