/*
 * Collects the view model's performBackUp flow and, for each emission, starts a backup only when
 * the network is connected, otherwise showing a network error toast.
 */
package com.cyritec.haema.ui.settings.backup

import com.cyritec.haema.R
import com.cyritec.haema.util.extension.isNetworkConnected
import com.cyritec.haema.util.extension.toast

internal class PerformBackUpObserver(private val fragment: BackupRestoreFragment) {

    suspend fun observe() {
        fragment.viewModel.performBackUp.collect {
            if (!fragment.requireContext().isNetworkConnected()) {
                fragment.toast(fragment.getString(R.string.networkError))

                // This return ends only the current emission; collection goes on, so a later
                // request checks the network again.
                return@collect
            }

            fragment.performBackUp()
        }
    }
}
