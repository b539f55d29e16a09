/*
 * Koin definition that builds a GetFontFileNameUseCase around the HaemaDataStore it resolves from
 * the calling scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.setting.GetFontFileNameUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * A null qualifier selects the default HaemaDataStore binding, and scope.get throws if none is
 * registered.
 */
internal val GetFontFileNameUseCaseFactory: Function2<Scope, DefinitionParameters, GetFontFileNameUseCase> = { scope: Scope, parameters: DefinitionParameters ->
    GetFontFileNameUseCase(scope.get<HaemaDataStore>(HaemaDataStore::class, null as Qualifier?, null))
}
