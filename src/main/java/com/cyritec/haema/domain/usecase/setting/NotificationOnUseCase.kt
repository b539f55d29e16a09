/*
 * Turns notifications on by writing true to the HaemaDataStore flag, leaving the notification time
 * untouched.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.UseCase

class NotificationOnUseCase(
    private val dataStore: HaemaDataStore
) : UseCase<Unit, Unit>() {
    override suspend fun execute(parameters: Unit) {
        dataStore.updateNotification(true)
    }
}
