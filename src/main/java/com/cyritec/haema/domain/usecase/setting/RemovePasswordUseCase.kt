/*
 * Clears the stored password and switches off the lock and biometric flags in three sequential
 * suspend writes.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.UseCase

class RemovePasswordUseCase(
    private val dataStore: HaemaDataStore
) : UseCase<Unit, Unit>() {
    override suspend fun execute(parameters: Unit) {
        dataStore.updatePassword(null)
        dataStore.updateIsLock(false)
        // If an earlier write throws, this one is skipped, so biometric may stay on.
        dataStore.updateBiometric(false)
    }
}
