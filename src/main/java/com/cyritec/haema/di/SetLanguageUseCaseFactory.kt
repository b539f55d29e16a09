/*
 * Koin definition that creates a SetLanguageUseCase from PreferenceStorage, resolved through the
 * requesting scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.data.preferences.PreferenceStorage
import com.cyritec.haema.domain.usecase.setting.SetLanguageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * PreferenceStorage is looked up without a qualifier, and if it is not registered, scope.get
 * throws and the use case is not built.
 */
internal val SetLanguageUseCaseFactory: Function2<Scope, DefinitionParameters, SetLanguageUseCase> = { scope: Scope, parameters: DefinitionParameters ->
    SetLanguageUseCase(scope.get<PreferenceStorage>(PreferenceStorage::class, null as Qualifier?, null))
}
