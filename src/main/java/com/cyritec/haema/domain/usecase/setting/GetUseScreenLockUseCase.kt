/*
 * Streams the useScreenLock flag from HaemaDataStore as a Boolean Flow, separate from the isLock
 * flag that RemovePasswordUseCase clears.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.FlowUseCase

import kotlinx.coroutines.flow.Flow

class GetUseScreenLockUseCase(
    private val dataStore: HaemaDataStore
) : FlowUseCase<Unit, Boolean>() {
    override suspend fun execute(parameters: Unit): Flow<Boolean> =
        dataStore.useScreenLock
}
