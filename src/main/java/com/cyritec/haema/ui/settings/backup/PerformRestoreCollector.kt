/*
 * Handles restore requests as a FlowCollector: each emitted Unit checks network connectivity on
 * the fragment's context, then either shows a network error toast or calls the fragment's restore.
 */
package com.cyritec.haema.ui.settings.backup

import com.cyritec.haema.R
import com.cyritec.haema.util.extension.isNetworkConnected
import com.cyritec.haema.util.extension.toast
import kotlinx.coroutines.flow.FlowCollector

//復元ボタンによる関数発行を監視
internal class PerformRestoreCollector(
    private val fragment: BackupFragment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        if (!fragment.requireContext().isNetworkConnected()) {
            fragment.toast(fragment.getString(R.string.networkError))
        } else {
            fragment.performRestore()
        }
    }
}
