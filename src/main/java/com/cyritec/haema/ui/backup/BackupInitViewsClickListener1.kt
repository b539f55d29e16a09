/*
 * Stateless singleton, so one shared instance serves every view it is set on.
 */
package com.cyritec.haema.ui.backup

import android.view.View

// 何もしないクリックリスナー
private object BackupInitViewsClickListener1 : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
