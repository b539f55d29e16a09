/*
 * Starts two coroutines in the given scope: one observes status, the other passes restore events
 * to a RestoreCollector.
 */
package com.cyritec.haema.ui.settings.backup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun BackupFragment.setupObservers(scope: CoroutineScope) {
    scope.launch { observeStatus() }
    scope.launch { viewModel.performRestore.collect(RestoreCollector(this@setupObservers)) }
}
