/*
 * Exposes the stored screen-lock switch as a Flow of Boolean by returning the data store's
 * useScreenLock flow without change.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.FlowUseCase

import kotlinx.coroutines.flow.Flow

class GetIsLockedUseCase(
    private val dataStore: HaemaDataStore
) : FlowUseCase<Unit, Boolean>() {

    override suspend fun execute(parameters: Unit): Flow<Boolean> {
        return dataStore.useScreenLock
    }
}
