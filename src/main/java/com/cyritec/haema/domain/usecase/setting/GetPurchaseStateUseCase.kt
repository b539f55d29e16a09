/*
 * Exposes the purchased flag from HaemaDataStore as a Flow of Boolean, so callers can collect
 * updates rather than take one value.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.FlowUseCase

import kotlinx.coroutines.flow.Flow

class GetPurchaseStateUseCase(
    private val dataStore: HaemaDataStore
) : FlowUseCase<Unit, Boolean>() {
    override suspend fun execute(parameters: Unit): Flow<Boolean> =
        dataStore.purchased
}
