/*
 * Exposes the notification on/off flag from the data store as a Boolean flow, handed to callers
 * without any transformation.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow

class GetNotificationOnUseCase(
    private val dataStore: HaemaDataStore
) : FlowUseCase<Unit, Boolean>() {

    public override suspend fun execute(parameters: Unit): Flow<Boolean> {
        return dataStore.notification
    }
}
