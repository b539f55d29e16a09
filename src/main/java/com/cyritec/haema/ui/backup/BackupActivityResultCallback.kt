/*
 * Adapts a receiver lambda to ActivityResultCallback, calling it with the possibly null result as
 * receiver.
 */
package com.cyritec.haema.ui.backup

import androidx.activity.result.ActivityResultCallback

private class BackupActivityResultCallback(private val function: Any?.() -> Unit) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        result.function()
    }
}
