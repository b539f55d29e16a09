/*
 * Streams the stored notification time as a Long, skipping null emissions so nothing reaches
 * collectors while no time is saved.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import kotlinx.coroutines.flow.filterNotNull
import com.cyritec.haema.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow

class GetNotificationTimeUseCase(
    private val dataStore: HaemaDataStore
) : FlowUseCase<Unit, Long>() {

    public override suspend fun execute(parameters: Unit): Flow<Long> {
        return dataStore.notificationTime.filterNotNull()
    }
}
