/*
 * Listens for backup requests from the view model for as long as the fragment's lifecycleScope
 * lives. It runs the backup only when a network connection exists and otherwise shows a network
 * error toast.
 */
package com.cyritec.haema.ui.settings.backup

import androidx.lifecycle.lifecycleScope
import com.cyritec.haema.R
import com.cyritec.haema.util.extension.isNetworkConnected
import com.cyritec.haema.util.extension.toast
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

//保存ボタンによる関数発行を監視
private fun BackupFragment.observePerformBackUp() {

    lifecycleScope.launch {

        viewModel.performBackUp.collect {
            if (!requireContext().isNetworkConnected()) {
                toast(getString(R.string.networkError))
            } else {
                performBackUp()
            }


        }


    }
}
