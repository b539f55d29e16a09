package com.cyritec.haema.ui.main

import android.view.View
import com.cyritec.haema.R
import com.cyritec.haema.waitFor
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric

/** Starts the app and opens the calendar menu's [item] as a user does, each control shown before its click. */
fun openFromCalendarMenu(item: Int): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    for (id in listOf(R.id.calendar_navigation_layout, item)) {
        val view = waitFor { main.findViewById<View>(id) }
        assertTrue(view.isShown)
        view.performClick()
    }
    return main
}
