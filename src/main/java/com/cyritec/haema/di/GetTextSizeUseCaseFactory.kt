/*
 * Koin definition that yields a GetTextSizeUseCase wired to the HaemaDataStore resolved from the
 * requesting scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.setting.GetTextSizeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * The lookup uses no qualifier, and if HaemaDataStore is not registered, scope.get throws.
 */
internal val GetTextSizeUseCaseFactory: Function2<Scope, DefinitionParameters, GetTextSizeUseCase> = { scope: Scope, parameters: DefinitionParameters ->
    GetTextSizeUseCase(scope.get<HaemaDataStore>(HaemaDataStore::class, null as Qualifier?, null))
}
