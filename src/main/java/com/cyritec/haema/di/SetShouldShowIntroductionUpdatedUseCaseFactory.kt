/*
 * Builds a SetShouldShowIntroductionUpdatedUseCase for Koin around the HaemaDataStore resolved
 * through the scope that requests it.
 */
package com.cyritec.haema.di

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.banner.SetShouldShowIntroductionUpdatedUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * A null qualifier picks the default HaemaDataStore binding, and if that binding is missing,
 * scope.get throws before construction.
 */
internal val SetShouldShowIntroductionUpdatedUseCaseFactory: Function2<Scope, DefinitionParameters, SetShouldShowIntroductionUpdatedUseCase> = { scope: Scope, parameters: DefinitionParameters ->
    SetShouldShowIntroductionUpdatedUseCase(scope.get<HaemaDataStore>(HaemaDataStore::class, null as Qualifier?, null))
}
