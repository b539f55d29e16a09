/*
 * Builds a SetFontFileNameUseCase for Koin using the HaemaDataStore resolved from the calling
 * scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.setting.SetFontFileNameUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * The null qualifier selects the default HaemaDataStore binding, and a missing definition makes
 * scope.get throw.
 */
internal val SetFontFileNameUseCaseFactory: Function2<Scope, DefinitionParameters, SetFontFileNameUseCase> = { scope: Scope, parameters: DefinitionParameters ->
    SetFontFileNameUseCase(scope.get<HaemaDataStore>(HaemaDataStore::class, null as Qualifier?, null))
}
