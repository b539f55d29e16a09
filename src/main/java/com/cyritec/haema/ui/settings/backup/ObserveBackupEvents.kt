/*
 * Starts two concurrent coroutines on the receiver scope: one runs the fragment's first-event
 * observer, and the other forwards each performRestore value to launchRestore.
 */
package com.cyritec.haema.ui.settings.backup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches both event-collection coroutines on the provided scope.
 */
fun CoroutineScope.observeBackupEvents(fragment: BackupRestoreFragment) {
    // Launched separately so that a suspended observer does not delay the restore collection.
    launch { fragment.observeFirstEvent() }
    // Each emitted force flag triggers one launchRestore call, handled in emission order.
    launch {
        fragment.viewModel.performRestore.collect { force ->
            fragment.launchRestore(force)
        }
    }
}
