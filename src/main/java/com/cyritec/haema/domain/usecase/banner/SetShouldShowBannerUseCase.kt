/*
 * Writes the banner-visibility flag to HaemaDataStore; the Boolean input becomes the new value and
 * nothing is returned.
 */
package com.cyritec.haema.domain.usecase.banner

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.UseCase

class SetShouldShowBannerUseCase(
    private val dataStore: HaemaDataStore
) : UseCase<Boolean, Unit>() {

    override suspend fun execute(parameters: Boolean) {
        dataStore.updateShouldShowBanner(parameters)
    }
}
