/*
 * Streams the dark mode setting from HaemaDataStore as a nullable String Flow; nulls pass through,
 * so collectors must handle them.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.FlowUseCase

import kotlinx.coroutines.flow.Flow

class GetUIModeUseCase(
    private val dataStore: HaemaDataStore
) : FlowUseCase<Unit, String?>() {
    override suspend fun execute(parameters: Unit): Flow<String?> =
        dataStore.darkMode
}
