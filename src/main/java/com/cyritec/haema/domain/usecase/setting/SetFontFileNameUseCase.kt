/*
 * Saves the given font file name through the data store, passing a null argument on unchanged.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.UseCase

class SetFontFileNameUseCase(private val dataStore: HaemaDataStore) : UseCase<String?, Unit>() {

    override suspend fun execute(parameters: String?) {
        dataStore.updateFontFileName(parameters)
    }
}
