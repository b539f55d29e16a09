/*
 * Writes the chosen language, which may be null, to the preference storage's language property in
 * one assignment.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.PreferenceStorage
import com.cyritec.haema.domain.usecase.UseCase

class SetLanguageUseCase(private val preferenceStorage: PreferenceStorage) :
    UseCase<String?, Unit>() {

    override suspend fun execute(parameters: String?) {
        preferenceStorage.language = parameters
    }
}
