/*
 * Reads the introduction-updated flag from HaemaDataStore as a Boolean flow, needing no input
 * parameters.
 */
package com.cyritec.haema.domain.usecase.banner

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow

class GetShouldShowIntroductionUpdatedUseCase(
    private val dataStore: HaemaDataStore
) : FlowUseCase<Unit, Boolean>() {

    /**
     * The store's flow is returned as is, with no mapping.
     */
    override suspend fun execute(parameters: Unit): Flow<Boolean> =
        dataStore.shouldShowIntroductionUpdated
}
