/*
 * Forwards the fragment's OK tap to the use case, invoking it with Unit to record that the warning
 * was seen.
 */
package com.cyritec.haema.ui.movie.search

import androidx.lifecycle.ViewModel
import com.cyritec.haema.domain.usecase.movie.HaveSeenMovieApiWarningUseCase

class MovieApiWarningViewModel(
    private val haveSeenMovieApiWarningUseCase: HaveSeenMovieApiWarningUseCase,
) : ViewModel() {

    suspend fun markHaveSeenMovieApiWarning() {
        haveSeenMovieApiWarningUseCase(Unit)
    }
}
