/*
 * Streams the saved passcode with null emissions removed; while no passcode is set, collectors
 * wait without receiving any value.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import kotlinx.coroutines.flow.filterNotNull
import com.cyritec.haema.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow

class GetPasscodeUseCase(
    private val dataStore: HaemaDataStore
) : FlowUseCase<Unit, String>() {

    public override suspend fun execute(parameters: Unit): Flow<String> {
        return dataStore.passcode.filterNotNull()
    }
}
