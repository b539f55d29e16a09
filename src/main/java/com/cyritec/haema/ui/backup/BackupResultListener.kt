/*
 * Reacts to a fragment result in three ways. With no context it does nothing, and with no network
 * connection it shows an error toast. Otherwise it runs handleBackupResult in a coroutine tied to
 * the fragment's lifecycle.
 */
package com.cyritec.haema.ui.backup

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.coroutineScope
import com.cyritec.haema.R
import com.cyritec.haema.util.extensions.isNetworkConnected
import com.cyritec.haema.util.extensions.toast
import kotlinx.coroutines.launch

/**
 * フラグメントの結果を受け取り，ネットワークに接続されていれば処理を開始する．
 */
class BackupResultListener(private val fragment: BackupFragment) : FragmentResultListener {

    /**
     * The request key and bundle are never read, so any result delivered here starts the same
     * handling.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val context = fragment.context ?: return
        if (!context.isNetworkConnected()) {
            fragment.toast(context.getString(R.string.networkError))
            return
        }
        // This scope is cancelled when the fragment's lifecycle is destroyed, so unfinished
        // handling stops with it.
        fragment.lifecycle.coroutineScope.launch {
            handleBackupResult(this@BackupResultListener, context)
        }
    }

}
