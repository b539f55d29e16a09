/*
 * Declares the Koin module for the UI layer, where each definition lambda only forwards its scope
 * and parameters to the matching Definition object that does the construction. Main-screen objects
 * are bound to the MainActivity scope, while the other fragments and view models are registered at
 * module level.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.main.MainActivity
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val uiModule: Module = module {

    // Main screen: its view model and pager adapter live in the activity's scope
    scope<MainActivity> {
        viewModel { MainViewModelDefinition.invoke(this, it) }
        // scoped keeps one adapter per MainActivity scope instance, so repeated requests within
        // the same activity get the same adapter back.
        scoped { MainPagerAdapterDefinition.invoke(this, it) }
    }

    // Fragments
    factory { CalendarFragmentDefinition.invoke(this, it) }
    // factory builds a new fragment on every request rather than caching one, so each caller
    // receives its own instance.
    factory { ImageLimitAlertDialogFragmentDefinition.invoke(this, it) }
    factory { SingleImagePickerFragmentDefinition.invoke(this, it) }
    factory { JournalDatePickerFragmentDefinition.invoke(this, it) }
    factory { DeleteJournalDialogFragmentDefinition.invoke(this, it) }
    factory { SearchJournalFragmentDefinition.invoke(this, it) }
    factory { BookFragmentDefinition.invoke(this, it) }

    // View Models
    viewModel { ImagePickerViewModelDefinition.invoke(this, it) }
    // viewModel hands creation to the Android ViewModel machinery, so an instance is kept for its
    // owner across configuration changes instead of being rebuilt on every request.
    viewModel { SingleImagePickerViewModelDefinition.invoke(this, it) }
    viewModel { JournalDatePickerViewModelDefinition.invoke(this, it) }
    viewModel { JournalDetailViewModelDefinition.invoke(this, it) }
    viewModel { EditJournalViewModelDefinition.invoke(this, it) }
    viewModel { DeleteJournalDialogViewModelDefinition.invoke(this, it) }
    viewModel { SearchJournalViewModelDefinition.invoke(this, it) }
}
