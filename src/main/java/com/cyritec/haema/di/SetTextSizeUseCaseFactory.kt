/*
 * Koin definition that creates a SetTextSizeUseCase using the HaemaDataStore resolved from the
 * calling scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.setting.SetTextSizeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * The unqualified lookup takes the default HaemaDataStore, and if none is registered, scope.get
 * throws.
 */
internal val SetTextSizeUseCaseFactory: Function2<Scope, DefinitionParameters, SetTextSizeUseCase> = { scope: Scope, parameters: DefinitionParameters ->
    SetTextSizeUseCase(scope.get<HaemaDataStore>(HaemaDataStore::class, null as Qualifier?, null))
}
