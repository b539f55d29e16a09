/*
 * Exposes the stored passcode as a Flow of String; filterNotNull drops null emissions, so
 * collectors see nothing until a passcode value exists.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import kotlinx.coroutines.flow.filterNotNull
import com.cyritec.haema.domain.usecase.FlowUseCase

import kotlinx.coroutines.flow.Flow

class GetPasswordUseCase(
    private val dataStore: HaemaDataStore
) : FlowUseCase<Unit, String>() {

    override suspend fun execute(parameters: Unit): Flow<String> {
        return dataStore.passcode.filterNotNull()
    }
}
