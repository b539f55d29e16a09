/*
 * Registers the Koin definitions for the settings screens. Each view model is confined to the
 * scope of its fragment. The backup, notification and dialog fragments are declared with fragment,
 * so a Koin fragment factory can construct them. All constructor arguments are resolved by type
 * with get().
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.settings.SettingsFragment
import com.cyritec.haema.ui.settings.SettingsViewModel
import com.cyritec.haema.ui.settings.backup.BackupRestoreFragment
import com.cyritec.haema.ui.settings.backup.BackupViewModel
import com.cyritec.haema.ui.settings.notification.NotificationDialogFragment
import com.cyritec.haema.ui.settings.notification.NotificationFragment
import com.cyritec.haema.ui.settings.notification.NotificationViewModel

import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val settingsModule = module {
    /**
     * SettingsFragment
     */
    scope<SettingsFragment> {
        // Only resolvable from a SettingsFragment scope; both dependencies are looked up when the
        // view model is first created.
        viewModel {
            SettingsViewModel(
                getPurchaseState = get(),
                getPrice = get()
            )
        }
    }

    /**
     * BackupRestoreFragment
     */
    fragment { BackupRestoreFragment() }
    // Scope keyed on the fragment class declared just above, so the view model inside it is tied
    // to that fragment's lifetime.
    scope<BackupRestoreFragment> {
        viewModel {
            BackupViewModel(
                getLocalData = get(),
                restoreData = get()
            )
        }
    }

    /**
     * NotificationFragment
     */
    fragment { NotificationFragment() }
    scope<NotificationFragment> {
        // A missing definition for any of these five use cases surfaces when the view model is
        // created, not when the module is loaded.
        viewModel {
            NotificationViewModel(
                notificationOff = get(),
                notificationOn = get(),
                getNotificationOn = get(),
                getNotificationTime = get(),
                setNotificationTime = get()
            )
        }
    }
    // Root-level fragment definition; no scope or view model is declared for it here.
    fragment { NotificationDialogFragment() }
}
