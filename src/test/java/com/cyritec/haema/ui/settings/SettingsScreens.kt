package com.cyritec.haema.ui.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import com.cyritec.haema.data.preferences.HaemaDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Lets the IO work (DataStore, downloads) post back and the main looper run it. */
fun idle() {
    repeat(3) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Idles until [done] holds, for at most five seconds. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5_000
    while (!done() && System.currentTimeMillis() < end) idle()
}

val dataStore: HaemaDataStore get() = GlobalContext.get().get()

fun <T> Flow<T>.now(): T = runBlocking { first() }

fun openSettings(): SettingsActivity =
    Robolectric.buildActivity(SettingsActivity::class.java).setup().visible().get().also { idle() }

/** Clicks the view [id] of the activity (a row, a switch, a key) and lets the screen settle. */
fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}
