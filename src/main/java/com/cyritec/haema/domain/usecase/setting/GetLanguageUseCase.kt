/*
 * Reads the language setting from preference storage on each call, logs it for debugging, and
 * returns it, which may be null.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.PreferenceStorage
import com.cyritec.haema.domain.usecase.UseCase
import timber.log.Timber

class GetLanguageUseCase(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, String?>() {

    override suspend fun execute(parameters: Unit): String? {
        Timber.d("언어 설정 : ${preferenceStorage.language}")
        return preferenceStorage.language
    }
}
