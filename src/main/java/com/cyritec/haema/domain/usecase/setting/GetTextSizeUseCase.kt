/*
 * Streams the stored text size from HaemaDataStore as a Flow of Float.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import kotlinx.coroutines.flow.filterNotNull
import com.cyritec.haema.domain.usecase.FlowUseCase

import kotlinx.coroutines.flow.Flow

class GetTextSizeUseCase(
    private val dataStore: HaemaDataStore
) : FlowUseCase<Unit, Float>() {
    /**
     * filterNotNull drops null emissions, so collectors see only set sizes and may receive nothing
     * while none is stored.
     */
    override suspend fun execute(parameters: Unit): Flow<Float> =
        dataStore.textSize.filterNotNull()
}
