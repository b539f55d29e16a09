package com.cyritec.haema.ui.journal

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Lets the IO work (Room, files) post back and the main looper run it, until [done] at most ten seconds. */
fun idle(done: () -> Boolean = { true }) {
    val end = System.currentTimeMillis() + 10_000
    do repeat(5) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    } while (!done() && System.currentTimeMillis() < end)
    shadowOf(Looper.getMainLooper()).idle()
}
