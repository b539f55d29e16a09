/*
 * Adapts a receiver lambda to the Play Services OnFailureListener, running it with the failure
 * exception.
 */
package com.cyritec.haema.ui.backup

import com.google.android.gms.tasks.OnFailureListener

private class BackupFailureListener(private val function: Exception.() -> Unit ) : OnFailureListener {
    override fun onFailure(e: Exception) {
        e.function()
    }
}
