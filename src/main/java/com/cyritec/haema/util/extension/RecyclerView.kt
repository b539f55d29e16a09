/*
 * Smoothly scrolls a RecyclerView until the target item lines up with the top edge rather than
 * stopping once it is just visible.
 */
package com.cyritec.haema.util.extension

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.smoothScrollTo(position: Int) {
    val scroller: RecyclerView.SmoothScroller =
        object : LinearSmoothScroller(this.context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
    scroller.targetPosition = position
    // Nothing happens when no layout manager is attached.
    layoutManager?.startSmoothScroll(scroller)
}
