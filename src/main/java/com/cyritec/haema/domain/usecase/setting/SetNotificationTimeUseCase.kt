/*
 * Saves the notification time by passing the Long unchanged to the data store, with no range
 * check.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.UseCase

class SetNotificationTimeUseCase(private val dataStore: HaemaDataStore): UseCase<Long, Unit>() {

    override suspend fun execute(parameters: Long) {
        dataStore.updateNotificationTime(parameters)
    }
}
