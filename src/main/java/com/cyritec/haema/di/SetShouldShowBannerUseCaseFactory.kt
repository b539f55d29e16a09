/*
 * Koin definition that produces a SetShouldShowBannerUseCase wired to the HaemaDataStore from the
 * requesting scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.banner.SetShouldShowBannerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * The lookup uses no qualifier, so the default HaemaDataStore is taken, and an unregistered type
 * makes scope.get throw.
 */
internal val SetShouldShowBannerUseCaseFactory: Function2<Scope, DefinitionParameters, SetShouldShowBannerUseCase> = { scope: Scope, parameters: DefinitionParameters ->
    SetShouldShowBannerUseCase(scope.get<HaemaDataStore>(HaemaDataStore::class, null as Qualifier?, null))
}
