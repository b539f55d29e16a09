/*
 * Builds a SetNotificationTimeUseCase for Koin, supplying the HaemaDataStore resolved from the
 * calling scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.setting.SetNotificationTimeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * The default HaemaDataStore binding is chosen by the null qualifier, and scope.get throws if that
 * binding does not exist.
 */
internal val SetNotificationTimeUseCaseFactory: Function2<Scope, DefinitionParameters, SetNotificationTimeUseCase> = { scope: Scope, parameters: DefinitionParameters ->
    SetNotificationTimeUseCase(scope.get<HaemaDataStore>(HaemaDataStore::class, null as Qualifier?, null))
}
