/*
 * Handles restore requests as a flow collector: each Unit emitted starts a restore when the
 * network is connected, or shows a network error toast otherwise.
 */
package com.cyritec.haema.ui.settings.backup

import com.cyritec.haema.R
import com.cyritec.haema.util.extension.isNetworkConnected
import com.cyritec.haema.util.extension.toast
import kotlinx.coroutines.flow.FlowCollector

internal class RestoreCollector(private val fragment: BackupRestoreFragment) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        if (!fragment.requireContext().isNetworkConnected()) {
            fragment.toast(fragment.getString(R.string.networkError))

            // Returning ends only this emission, so the collector keeps handling later requests.
            return
        }

        fragment.performRestore()
    }
}
