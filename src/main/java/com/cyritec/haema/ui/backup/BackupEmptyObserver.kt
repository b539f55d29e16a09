/*
 * Once the observed flag turns true, replaces the backup button's click action with a toast saying
 * there is no data to back up.
 */
package com.cyritec.haema.ui.backup

import androidx.lifecycle.Observer
import com.cyritec.haema.R
import com.cyritec.haema.util.extensions.toast

/**
 * データが存在しない場合，バックアップボタンの押下時にその旨を通知する．
 */
class BackupEmptyObserver<T>(private val fragment: BackupFragment) : Observer<Boolean> {

    override fun onChanged(isDataEmpty: Boolean?) {
        // A false or null value leaves the button's current listener in place.
        if (isDataEmpty != true) return

        fragment.binding.backupBackupButton.setOnClickListener {
            fragment.context?.run {
                getString(R.string.noDataToBackUp)?.let {
                    fragment.toast(it)
                }
            }
        }
    }

}
