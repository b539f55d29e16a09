package com.cyritec.haema.di

import com.cyritec.haema.ui.lockscreen.LockScreenActivity
import com.cyritec.haema.ui.lockscreen.LockScreenViewModel
import com.cyritec.haema.ui.settings.SettingsActivity
import com.cyritec.haema.ui.settings.SettingsViewModel
import com.cyritec.haema.ui.settings.backup.BackupRestoreFragment
import com.cyritec.haema.ui.settings.backup.BackupViewModel
import com.cyritec.haema.ui.settings.backup.ConfirmBackupDialogFragment
import com.cyritec.haema.ui.settings.backup.ConfirmRestoreDialogFragment
import com.cyritec.haema.ui.settings.billing.GooglePlayBillingFragment
import com.cyritec.haema.ui.settings.billing.GooglePlayBillingViewModel
import com.cyritec.haema.ui.settings.darkmode.DarkModeFragment
import com.cyritec.haema.ui.settings.darkmode.DarkModeViewModel
import com.cyritec.haema.ui.settings.export.ExportFragment
import com.cyritec.haema.ui.settings.export.ExportViewModel
import com.cyritec.haema.ui.settings.font.FontFragment
import com.cyritec.haema.ui.settings.font.FontViewModel
import com.cyritec.haema.ui.settings.language.LanguageFragment
import com.cyritec.haema.ui.settings.language.LanguageViewModel
import com.cyritec.haema.ui.settings.notification.NotificationDialogFragment
import com.cyritec.haema.ui.settings.notification.NotificationFragment
import com.cyritec.haema.ui.settings.notification.NotificationViewModel
import com.cyritec.haema.ui.settings.screenlock.ScreenLockFragment
import com.cyritec.haema.ui.settings.screenlock.ScreenLockViewModel
import com.cyritec.haema.ui.settings.screenlock.password.PasswordActivity
import com.cyritec.haema.ui.settings.screenlock.password.PasswordViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Each screen's view model lives in a scope keyed by the screen class; fragments are plain factories.
val settingsModule = module {
	// Activities get no factory here because the system creates them. Only their view models are
	// declared, and these resolve only inside a scope made for that activity type.
	scope<SettingsActivity> {
		viewModel { SettingsViewModel(get()) }
	}
	// A factory builds a new fragment on every request, so callers never get back an earlier
	// instance or its state.
	factory { ScreenLockFragment() }
	// This view model is declared only in this scope, so resolving it outside a ScreenLockFragment
	// scope fails. Its get() looks in this scope first, then in root definitions.
	scope<ScreenLockFragment> {
		viewModel { ScreenLockViewModel(get()) }
	}
	factory { ExportFragment() }
	scope<ExportFragment> {
		viewModel { ExportViewModel(get()) }
	}
	scope<LockScreenActivity> {
		viewModel { LockScreenViewModel(get()) }
	}
	scope<PasswordActivity> {
		viewModel { PasswordViewModel(get()) }
	}
	factory { DarkModeFragment() }
	scope<DarkModeFragment> {
		viewModel { DarkModeViewModel(get()) }
	}
	factory { BackupRestoreFragment() }
	scope<BackupRestoreFragment> {
		viewModel { BackupViewModel(get()) }
	}
	factory { NotificationFragment() }
	scope<NotificationFragment> {
		viewModel { NotificationViewModel(get()) }
	}
	// These dialogs have no scope block, so no view model resolves through a scope of their own
	// type.
	factory { NotificationDialogFragment() }
	factory { ConfirmBackupDialogFragment() }
	factory { ConfirmRestoreDialogFragment() }
	factory { GooglePlayBillingFragment() }
	scope<GooglePlayBillingFragment> {
		viewModel { GooglePlayBillingViewModel(get()) }
	}
	factory { FontFragment() }
	scope<FontFragment> {
		viewModel { FontViewModel(get()) }
	}
	factory { LanguageFragment() }
	scope<LanguageFragment> {
		viewModel { LanguageViewModel(get()) }
	}
}
