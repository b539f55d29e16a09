/*
 * Writes the introduction-updated flag into HaemaDataStore, passing the Boolean input straight
 * through and returning nothing.
 */
package com.cyritec.haema.domain.usecase.banner

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.UseCase

class SetShouldShowIntroductionUpdatedUseCase(
        private val dataStore: HaemaDataStore
): UseCase<Boolean, Unit>() {

    override suspend fun execute(parameters: Boolean) {
        dataStore.updateShouldShowIntroductionUpdated(parameters)
    }
}
