/*
 * Builds a GetJournalUseCase for Koin, handing it the JournalRepository resolved from the scope
 * that requests it.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.usecase.journal.GetJournalUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * The repository is looked up on each invocation, with no qualifier, so the default binding is
 * used.
 */
internal val GetJournalUseCaseFactory: Function2<Scope, DefinitionParameters, GetJournalUseCase> = { scope: Scope, parameters: DefinitionParameters ->
    GetJournalUseCase(scope.get<JournalRepository>(JournalRepository::class, null as Qualifier?, null))
}
