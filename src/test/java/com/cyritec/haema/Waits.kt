package com.cyritec.haema

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Lets the main looper run (posted values, layout, work handed back from other threads) until
 * [value] gives something, and returns it; fails after [timeoutMillis].
 */
fun <T> waitFor(timeoutMillis: Long = 10_000, value: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    waitFor(timeoutMillis) { condition().takeIf { it } }
}
