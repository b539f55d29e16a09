package com.cyritec.haema.di

import com.cyritec.haema.ui.lockscreen.LockScreenActivity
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
import com.cyritec.haema.ui.settings.screenlock.ScreenLockFragment
import com.cyritec.haema.ui.settings.screenlock.password.PasswordActivity
import org.koin.androidx.viewmodel.dsl.viewModel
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
