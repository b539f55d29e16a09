package com.cyritec.haema.ui.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import com.cyritec.haema.R
import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.ui.main.MainActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Lets the IO work (DataStore, downloads) post back and the main looper run it. */
fun idle() {
    repeat(3) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the [checks] until they pass, idling in between, for at most five seconds (the IO work may be slow). */
fun eventually(checks: () -> Unit) {
    val end = System.currentTimeMillis() + 5_000
    while (true) {
        try {
            return checks()
        } catch (e: Throwable) {
            if (System.currentTimeMillis() > end) throw e
            idle()
        }
    }
}

val dataStore: HaemaDataStore get() = GlobalContext.get().get()

fun <T> Flow<T>.now(): T = runBlocking { first() }

/** Starts the app and opens settings with the calendar's settings button, as the user does. */
fun startSettings(): ActivityController<SettingsActivity> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
    idle()
    main.click(R.id.calendar_setting)
    val intent = generateSequence { shadowOf(main).nextStartedActivity }
        .first { it.component?.className == SettingsActivity::class.java.name }
    return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().visible().also { idle() }
}

fun openSettings(): SettingsActivity = startSettings().get()

/** Clicks the view [id] of the activity (a row, a switch, a key) and lets the screen settle. */
fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}
