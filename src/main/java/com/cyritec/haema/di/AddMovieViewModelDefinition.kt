/*
 * Koin definition building AddMovieViewModel; get() resolves both constructor arguments by type
 * from the container.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.movie.add.AddMovieViewModel
import org.koin.core.definition.Definition

private val AddMovieViewModelDefinition: Definition<AddMovieViewModel> = {
    AddMovieViewModel(
        viewStateDelegate = get(),
        addMovieUseCase = get()
    )
}
