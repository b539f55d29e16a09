/*
 * Koin definition that creates a GetShouldShowBannerUseCase using the HaemaDataStore resolved from
 * the requesting scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.banner.GetShouldShowBannerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * The HaemaDataStore is fetched with no qualifier, so the default binding is used, and scope.get
 * throws when none exists.
 */
internal val GetShouldShowBannerUseCaseFactory: Function2<Scope, DefinitionParameters, GetShouldShowBannerUseCase> = { scope: Scope, parameters: DefinitionParameters ->
    GetShouldShowBannerUseCase(scope.get<HaemaDataStore>(HaemaDataStore::class, null as Qualifier?, null))
}
