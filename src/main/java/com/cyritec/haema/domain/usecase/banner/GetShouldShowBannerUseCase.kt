/*
 * Reads the banner-visibility preference from HaemaDataStore as a Boolean flow, needing no input.
 */
package com.cyritec.haema.domain.usecase.banner

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow

class GetShouldShowBannerUseCase(
    private val dataStore: HaemaDataStore
) : FlowUseCase<Unit, Boolean>() {

    /**
     * Hands back the store's flow unchanged, adding no mapping.
     */
    override suspend fun execute(parameters: Unit): Flow<Boolean> =
        dataStore.shouldShowBanner
}
