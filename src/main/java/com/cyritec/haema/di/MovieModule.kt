/*
 * Registers the Koin definitions for the movie screens. Fragments are factories, and each view
 * model sits inside the scope of the activity or fragment that owns it, so its dependencies are
 * resolved from that scope. The add and edit flows each keep one view-state delegate per activity
 * scope. Their view model receives that shared instance.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.common.datepicker.CategoryDatePickerFragment
import com.cyritec.haema.ui.movie.add.AddMovieActivity
import com.cyritec.haema.ui.movie.add.AddMovieInfoFragment
import com.cyritec.haema.ui.movie.add.AddMoviePersonalFragment
import com.cyritec.haema.ui.movie.add.AddMovieViewModel
import com.cyritec.haema.ui.movie.add.AddMovieViewStateDelegate
import com.cyritec.haema.ui.movie.add.AddMovieViewStateDelegateImpl
import com.cyritec.haema.ui.movie.delete.DeleteMovieDialogFragment
import com.cyritec.haema.ui.movie.details.MovieDetailsActivity
import com.cyritec.haema.ui.movie.details.MovieDetailsViewModel
import com.cyritec.haema.ui.movie.edit.EditMovieActivity
import com.cyritec.haema.ui.movie.edit.EditMovieInfoFragment
import com.cyritec.haema.ui.movie.edit.EditMoviePersonalFragment
import com.cyritec.haema.ui.movie.edit.EditMovieViewModel
import com.cyritec.haema.ui.movie.edit.EditMovieViewStateDelegate
import com.cyritec.haema.ui.movie.edit.EditMovieViewStateDelegateImpl
import com.cyritec.haema.ui.movie.list.MovieFragment
import com.cyritec.haema.ui.movie.list.MovieViewModel
import com.cyritec.haema.ui.movie.search.MovieApiWarningFragment
import com.cyritec.haema.ui.movie.search.MovieApiWarningViewModel
import com.cyritec.haema.ui.movie.search.SearchMovieActivity
import com.cyritec.haema.ui.movie.search.SearchMovieViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val movieModule = module {
    // Factory, so every request builds a fresh fragment rather than reusing an earlier one.
    factory { MovieFragment() }
    scope<MovieFragment> {
        // Declared inside the fragment's scope, so it can only be obtained through a MovieFragment
        // scope; the use case is resolved by type when the view model is created.
        viewModel { MovieViewModel(loadMoviesUseCase = get()) }
    }

    scope<SearchMovieActivity> {
        viewModel {
            SearchMovieViewModel(
                searchMovieUseCase = get(),
                getMovieCreditsUseCase = get(),
                getShouldShowMovieApiWarningUseCase = get()
            )
        }
    }

    scope<AddMovieActivity> {
        // The delegate passed here comes from the scoped definition below, so the view model and
        // anything else resolving AddMovieViewStateDelegate in the same activity scope share one
        // instance.
        viewModel { AddMovieViewModel(viewStateDelegate = get(), addMovieUseCase = get()) }
        // Bound to the interface type, so callers must ask for AddMovieViewStateDelegate rather
        // than the Impl class; each new activity scope gets its own delegate.
        scoped<AddMovieViewStateDelegate> { AddMovieViewStateDelegateImpl() }
    }

    factory { AddMovieInfoFragment() }
    factory { AddMoviePersonalFragment() }

    // The movie id is the first Long among the parameters.
    scope<MovieDetailsActivity> {
        // Kotlin's first throws NoSuchElementException when no Long is among the parameters, so
        // the activity must supply the id when requesting this view model.
        viewModel { parameters ->
            MovieDetailsViewModel(
                id = parameters.values.first { it is Long } as Long,
                getMovieUseCase = get(),
                deleteMovieUseCase = get()
            )
        }
    }

    scope<EditMovieActivity> {
        // Same id lookup as the details view model; the edit delegate it receives is the single
        // scoped instance declared below for this activity.
        viewModel { parameters ->
            EditMovieViewModel(
                id = parameters.values.first { it is Long } as Long,
                getMovieUseCase = get(),
                editMovieViewStateDelegate = get(),
                editMovieUseCase = get()
            )
        }
        // One instance per EditMovieActivity scope, created on first request and reused for the
        // rest of that scope.
        scoped<EditMovieViewStateDelegate> { EditMovieViewStateDelegateImpl() }
    }
    factory { EditMovieInfoFragment() }
    factory { EditMoviePersonalFragment() }

    factory { DeleteMovieDialogFragment() }

    factory { MovieApiWarningFragment() }
    // The fragment looks its view model up from the root (by viewModel()), so it is declared there.
    viewModel { MovieApiWarningViewModel(haveSeenMovieApiWarningUseCase = get()) }

    factory { CategoryDatePickerFragment() }
}
