/*
 * Koin definition that produces a GetJournalsDatesUseCase backed by the JournalRepository found in
 * the requesting scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.usecase.journal.GetJournalsDatesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * If JournalRepository has no unqualified definition, scope.get throws and this use case cannot be
 * created.
 */
internal val GetJournalsDatesUseCaseFactory: Function2<Scope, DefinitionParameters, GetJournalsDatesUseCase> = { scope: Scope, parameters: DefinitionParameters ->
    GetJournalsDatesUseCase(scope.get<JournalRepository>(JournalRepository::class, null as Qualifier?, null))
}
