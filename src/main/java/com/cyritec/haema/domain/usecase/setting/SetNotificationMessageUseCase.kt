/*
 * Saves the notification message text by handing it straight to the data store, with no checks.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.UseCase

class SetNotificationMessageUseCase(private val dataStore: HaemaDataStore) : UseCase<String, Unit>() {

    override suspend fun execute(parameters: String) {
        dataStore.updateNotificationMessage(parameters)
    }
}
