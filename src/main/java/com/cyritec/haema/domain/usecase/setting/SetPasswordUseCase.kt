/*
 * Stores the new password and then sets the lock flag to true, so every password set also turns
 * locking on.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.UseCase

class SetPasswordUseCase(private val dataStore: HaemaDataStore) : UseCase<String, Unit>() {

    override suspend fun execute(parameters: String) {
        dataStore.updatePassword(parameters)
        dataStore.updateIsLock(true)
    }
}
