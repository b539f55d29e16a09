/*
 * Exposes the stored font file name as a flow; nulls pass through, so collectors must handle a
 * font that is unset.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow

class GetFontFileNameUseCase(
    private val dataStore: HaemaDataStore
) : FlowUseCase<Unit, String?>() {

    public override suspend fun execute(parameters: Unit): Flow<String?> {
        return dataStore.fontName
    }
}
