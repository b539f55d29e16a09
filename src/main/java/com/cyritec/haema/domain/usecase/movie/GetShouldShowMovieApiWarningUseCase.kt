/*
 * Reads the stored flag that says whether the movie API warning should still be shown.
 * HaveSeenMovieApiWarningUseCase clears this flag to false.
 */
package com.cyritec.haema.domain.usecase.movie

import com.cyritec.haema.data.preferences.PreferenceStorage
import com.cyritec.haema.domain.usecase.UseCase

class GetShouldShowMovieApiWarningUseCase(
    private val preferenceStorage: PreferenceStorage
) : UseCase<Unit, Boolean>() {
    override suspend fun execute(parameters: Unit): Boolean {
        return preferenceStorage.shouldShowMovieApiWarning
    }
}
