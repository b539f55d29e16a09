/*
 * Brings up LockScreenActivity whenever the app comes to the foreground while the screen-lock
 * preference is on. onStart pushes true into a StateFlow. The collector started in onCreate
 * combines that value with useScreenLock and then pushes false back.
 * markFromAppWidgetConfigureActivity suppresses the next such launch.
 */
package com.cyritec.haema.app

import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.ui.lockscreen.LockScreenActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class AppLifecycleObserver(private val context: Context, private val dataStore: HaemaDataStore) :
    DefaultLifecycleObserver {

    /**
     * This must return to false after each check, because a StateFlow ignores an equal value, so a
     * second true from onStart would never reach the collector.
     */
    private val onForeground = MutableStateFlow(false)

    /**
     * Set when launched from the app widget configure activity. While this flag is true, DO NOT launch LockScreenActivity.
     */
    private var isAppWidgetConfigureActivity = false

    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            onForeground.combine(dataStore.useScreenLock) { a, b -> a && b }
                .collect {
                    if (it && !isAppWidgetConfigureActivity) {
                        context.startActivity(
                            Intent(context, LockScreenActivity::class.java).apply {
                                // The flag is required because the held context is not necessarily
                                // an Activity, and starting an activity from a non-Activity
                                // context needs a new task.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        )
                    }

                    // 다음 onStart 에서 다시 확인하도록 상태 초기화
                    if (onForeground.value) isAppWidgetConfigureActivity = false
                    // This emission runs the collector once more with false, which launches
                    // nothing and leaves the flag alone.
                    onForeground.emit(false)
                }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycleScope.launch { onForeground.emit(true) }
    }

    fun markFromAppWidgetConfigureActivity() {
        isAppWidgetConfigureActivity = true
    }

}
