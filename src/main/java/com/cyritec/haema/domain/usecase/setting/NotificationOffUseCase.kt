/*
 * Turns notifications off by writing false to the flag and then clearing the stored notification
 * time to null.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.UseCase

class NotificationOffUseCase(
    private val dataStore: HaemaDataStore
) : UseCase<Unit, Unit>() {
    override suspend fun execute(parameters: Unit) {
        dataStore.updateNotification(false)
        // NotificationOnUseCase sets only the flag, so after this a time stays empty until stored
        // again.
        dataStore.updateNotificationTime(null)
    }
}
