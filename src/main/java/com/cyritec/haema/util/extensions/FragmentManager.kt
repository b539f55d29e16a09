/*
 * Suspends for the given delay, then opens a transaction, lets the caller's body configure it and
 * commits it.
 */
package com.cyritec.haema.util.extensions

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import kotlinx.coroutines.delay

suspend fun FragmentManager.commitDelayed(timeInMillis: Long, body: (FragmentTransaction.() -> Unit)) {
    delay(timeInMillis)
    val transaction = beginTransaction()
    transaction.body()
    transaction.commit()
}
