/*
 * Builds a GetShouldShowIntroductionUpdatedUseCase for Koin, giving it the HaemaDataStore resolved
 * through the calling scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.banner.GetShouldShowIntroductionUpdatedUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * A null qualifier targets the default HaemaDataStore binding, and if that binding is absent,
 * scope.get throws before the use case is built.
 */
internal val GetShouldShowIntroductionUpdatedUseCaseFactory: Function2<Scope, DefinitionParameters, GetShouldShowIntroductionUpdatedUseCase> = { scope: Scope, parameters: DefinitionParameters ->
    GetShouldShowIntroductionUpdatedUseCase(scope.get<HaemaDataStore>(HaemaDataStore::class, null as Qualifier?, null))
}
