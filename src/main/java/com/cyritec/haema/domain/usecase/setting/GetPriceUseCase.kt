/*
 * Returns the stored price string from PreferenceStorage through the UseCase base, passing a null
 * value through unchanged.
 */
package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.PreferenceStorage
import com.cyritec.haema.domain.usecase.UseCase

class GetPriceUseCase(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, String?>() {
    override suspend fun execute(parameters: Unit): String? =
        preferenceStorage.price
}
