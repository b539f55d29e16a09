/*
 * Suspends for a delay, then builds and commits one fragment transaction.
 */
package com.cyritec.haema.util.extension

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import kotlinx.coroutines.delay

suspend fun FragmentManager.commitDelayed(
    timeInMillis: Long,
    body: FragmentTransaction.() -> Unit
) {
    // If the coroutine is cancelled during the delay, no transaction is begun.
    delay(timeInMillis)
    beginTransaction().run {
        body()
        commit()
    }
}
