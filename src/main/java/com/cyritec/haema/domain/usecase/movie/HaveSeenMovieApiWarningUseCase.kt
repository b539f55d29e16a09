/*
 * Records that the movie API warning was seen by setting the stored flag to false, which the
 * getter use case then returns.
 */
package com.cyritec.haema.domain.usecase.movie

import com.cyritec.haema.data.preferences.PreferenceStorage
import com.cyritec.haema.domain.usecase.UseCase

class HaveSeenMovieApiWarningUseCase(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, Unit>() {
    override suspend fun execute(parameters: Unit) {
        preferenceStorage.shouldShowMovieApiWarning = false
    }
}
