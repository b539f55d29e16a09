/*
 * Adapts a receiver lambda to OnSuccessListener, calling it with the task result, possibly null.
 */
package com.cyritec.haema.ui.backup

import com.google.android.gms.tasks.OnSuccessListener

private class BackupSuccessListener(private val function: Any?.() -> Unit): OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        result.function()
    }
}
