/*
 * Opens the app-lock screen when the app comes to the foreground and the stored lock setting is
 * on. onForeground runs on every ON_START and reads the setting off the main thread in a
 * coroutine. Setting appConfigureActivityInvoked to true skips the next check only, because
 * onForeground clears the flag.
 */
package com.cyritec.haema

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.ui.applock.AppLockActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Application lifecycle callback.
 *
 */
class AppLifecycleObserver(
    private val context: Context,
    private val dataStore: HaemaDataStore
) : LifecycleObserver {

    /**
     * One-shot skip flag: while it is true, the next ON_START shows no lock screen and resets it
     * to false.
     */
    var appConfigureActivityInvoked = false

    // region LifecycleObserver

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        Timber.d("onForeground")
        if (!appConfigureActivityInvoked) {
            GlobalScope.launch {
                // first() suspends until the first value is emitted, so isLock holds the stored
                // lock setting, not a placeholder.
                val isLock = dataStore.isLock().first()
                if (isLock) {
                    // Android needs NEW_TASK when startActivity is called from a Context that is
                    // not an Activity, such as an application context.
                    Intent(context, AppLockActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .also { context.startActivity(it) }
                }
            }
        } else {
            appConfigureActivityInvoked = false
        }
    }
    // endregion

}
