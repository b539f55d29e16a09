/*
 * Builds a GetLanguageUseCase for Koin from PreferenceStorage rather than HaemaDataStore, resolved
 * through the calling scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.data.preferences.PreferenceStorage
import com.cyritec.haema.domain.usecase.setting.GetLanguageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * The null qualifier picks the default PreferenceStorage binding, and a missing binding makes
 * scope.get throw.
 */
internal val GetLanguageUseCaseFactory: Function2<Scope, DefinitionParameters, GetLanguageUseCase> = { scope: Scope, parameters: DefinitionParameters ->
    GetLanguageUseCase(scope.get<PreferenceStorage>(PreferenceStorage::class, null as Qualifier?, null))
}
