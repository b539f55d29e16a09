/*
 * Stateless singleton whose onClick ignores its view argument, so any view can share it.
 */
package com.cyritec.haema.ui.backup

import android.view.View

// 何もしないクリックリスナー
private object BackupInitViewsClickListener3 : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
