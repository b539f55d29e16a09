package com.cyritec.haema.di

import com.cyritec.haema.ui.book.add.AddBookActivity
import com.cyritec.haema.ui.book.add.SearchBookActivity
import com.cyritec.haema.ui.book.details.BookDetailsActivity
import com.cyritec.haema.ui.book.edit.EditBookActivity
import com.cyritec.haema.ui.book.list.BooksFragment
import com.cyritec.haema.ui.common.imagepicker.ImagePickerFragment
import com.cyritec.haema.ui.common.imagepicker.SingleImagePickerFragment
import com.cyritec.haema.ui.journal.add.AddJournalActivity
import com.cyritec.haema.ui.journal.date.JournalDatePickerFragment
import com.cyritec.haema.ui.journal.details.JournalDetailsActivity
import com.cyritec.haema.ui.journal.edit.EditJournalActivity
import com.cyritec.haema.ui.journal.emotion.EmotionFragment
import com.cyritec.haema.ui.lockscreen.LockScreenActivity
import com.cyritec.haema.ui.main.MainActivity
import com.cyritec.haema.ui.settings.SettingsActivity
import com.cyritec.haema.ui.settings.SettingsViewModel
import com.cyritec.haema.ui.settings.backup.BackupRestoreFragment
import com.cyritec.haema.ui.settings.backup.BackupViewModel
import com.cyritec.haema.ui.settings.backup.ConfirmBackupDialogFragment
import com.cyritec.haema.ui.settings.backup.ConfirmRestoreDialogFragment
import com.cyritec.haema.ui.settings.billing.GooglePlayBillingFragment
import com.cyritec.haema.ui.settings.darkmode.DarkModeFragment
import com.cyritec.haema.ui.settings.export.ExportFragment
import com.cyritec.haema.ui.settings.export.ExportViewModel
import com.cyritec.haema.ui.settings.font.FontFragment
import com.cyritec.haema.ui.settings.language.LanguageFragment
import com.cyritec.haema.ui.settings.notification.NotificationDialogFragment
import com.cyritec.haema.ui.settings.notification.NotificationFragment
import com.cyritec.haema.ui.settings.notification.NotificationViewModel
import com.cyritec.haema.ui.settings.screenlock.ScreenLockFragment
import com.cyritec.haema.ui.settings.screenlock.password.PasswordActivity
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

// A screen's view model lives in a scope keyed by the screen class, or at the root where the screen
// asks the root for it; fragments are plain factories.
val settingsModule = module {
	// Activities get no factory here because the system creates them. Only their view models are
	// declared, and these resolve only inside a scope made for that activity type.
	scope<SettingsActivity> {
		viewModel { SettingsViewModel(get(), get()) }
	}
	// A factory builds a new fragment on every request, so callers never get back an earlier
	// instance or its state.
	factory { ScreenLockFragment() }
	// ScreenLockFragment asks the root for its view model (`by viewModel()`), so it is declared
	// there.
	viewModel(definition = ScreenLockViewModelFactory)
	factory { ExportFragment() }
	scope<ExportFragment> {
		viewModel { ExportViewModel(get()) }
	}
	scope<LockScreenActivity> {
		viewModel(definition = LockScreenViewModelFactory)
	}
	scope<PasswordActivity> {
		viewModel(definition = PasswordViewModelFactory)
	}
	factory { DarkModeFragment() }
	scope<DarkModeFragment> {
		viewModel(definition = DarkModeViewModelFactory)
	}
	factory { BackupRestoreFragment() }
	// BackupRestoreFragment and its confirm dialogs ask the root, so the view model is declared there.
	viewModel { BackupViewModel(get(), get()) }
	factory { NotificationFragment() }
	scope<NotificationFragment> {
		viewModel { NotificationViewModel(get(), get(), get(), get(), get()) }
	}
	// These dialogs have no scope block, so no view model resolves through a scope of their own
	// type.
	factory { NotificationDialogFragment() }
	factory { ConfirmBackupDialogFragment() }
	factory { ConfirmRestoreDialogFragment() }
	factory { GooglePlayBillingFragment() }
	// The billing fragments ask the root for their view models (`by viewModel()`).
	viewModel(definition = GooglePlayBillingViewModelFactory)
	viewModel(definition = VerifyPurchaseViewModelFactory)
	factory { FontFragment() }
	scope<FontFragment> {
		viewModel(definition = FontViewModelFactory)
	}
	factory { LanguageFragment() }
	scope<LanguageFragment> {
		viewModel(definition = LanguageViewModelFactory)
	}
}

/***
 * Defines all the modules and their definitions.
 * Modules serves as object constructor factories.
 * Make modules lazy so that unused definitions are never created during runtime.
 */
val journalModule = module(createdAtStart = false) { journalModuleDeclaration() }
val bookModule = module(createdAtStart = false) { bookModuleDeclaration() }

/**
 * Fragment definitions sit at module root, outside any activity scope, so the pager adapter
 * factories inside those scopes can still resolve them.
 */
private fun Module.bookModuleDeclaration() {
    fragment(definition = BooksFragmentFactory)
    // A view model declared inside a scope resolves only from that scope, so BooksViewModel can be
    // requested only through a BooksFragment scope.
    scope<BooksFragment> {
        viewModel(definition = BooksViewModelFactory)
    }
    scope<SearchBookActivity> {
        viewModel(definition = SearchBookViewModelFactory)
    }
    // The pager adapter and view state delegate live as long as the add book screen
    scope<AddBookActivity> {
        viewModel(definition = AddBookViewModelFactory)
        // A scoped definition yields one instance per AddBookActivity scope, so the view model and
        // any other consumer there share one delegate.
        scoped(definition = AddBookViewStateDelegateFactory)
        scoped(definition = AddBookPagerAdapterFactory)
    }
    fragment(definition = AddBookInfoFragmentFactory)
    fragment(definition = AddBookReviewFragmentFactory)
    scope<BookDetailsActivity> {
        viewModel(definition = BookDetailsViewModelFactory)
    }
    // The pager adapter and view state delegate live as long as the edit book screen
    scope<EditBookActivity> {
        // Requires a Long book id among the definition parameters, or creation throws.
        viewModel(definition = EditBookViewModelFactory)
        scoped(definition = EditBookViewStateDelegateFactory)
        scoped(definition = EditBookPagerAdapterFactory)
    }
    fragment(definition = EditBookInfoFragmentFactory)
    fragment(definition = EditBookReviewFragmentFactory)
    fragment(definition = DeleteBookDialogFragmentFactory)
}

/**
 * The main screen (calendar and journal list pages) and the journal screens. MainActivity and the
 * journal activities ask their own scope for their view models; fragments that share their
 * activity's view model ask the root through the activity's ViewModelStore, where the activity
 * has already put it.
 */
private fun Module.journalModuleDeclaration() {
    scope<MainActivity> {
        viewModel(definition = MainViewModelFactory)
        scoped(definition = MainPagerAdapterFactory)
    }
    fragment(definition = CalendarFragmentFactory)
    fragment(definition = JournalsFragmentFactory)
    fragment(definition = VerifyPurchaseFragmentFactory)
    scope<AddJournalActivity> {
        viewModel(definition = AddJournalViewModelFactory)
    }
    fragment(definition = EmotionFragmentFactory)
    scope<EmotionFragment> {
        viewModel(definition = EmotionViewModelFactory)
    }
    fragment(definition = JournalDatePickerFragmentFactory)
    scope<JournalDatePickerFragment> {
        viewModel(definition = JournalDatePickerViewModelFactory)
    }
    fragment(definition = ImagePickerFragmentFactory)
    scope<ImagePickerFragment> {
        viewModel(definition = ImagePickerViewModelFactory)
    }
    fragment(definition = ImageLimitAlertDialogFragmentFactory)
    fragment(definition = SingleImagePickerFragmentFactory)
    scope<SingleImagePickerFragment> {
        viewModel(definition = SingleImagePickerViewModelFactory)
    }
    scope<JournalDetailsActivity> {
        viewModel(definition = JournalDetailsViewModelFactory)
    }
    scope<EditJournalActivity> {
        viewModel(definition = EditJournalViewModelFactory)
    }
    fragment(definition = DeleteJournalDialogFragmentFactory)
    fragment(definition = SearchJournalFragmentFactory)
    viewModel(definition = SearchJournalViewModelFactory)
}
