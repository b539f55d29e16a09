/*
 * Smooth-scrolls a RecyclerView so the target item aligns with the top of the list.
 */
package com.cyritec.haema.util.extensions

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 주어진 위치([position])의 아이템이 맨 위에 오도록 부드럽게 스크롤.
 */
fun RecyclerView.smoothScrollTo(position: Int) {
    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }
    smoothScroller.targetPosition = position
    // Nothing happens when no layout manager is attached, because the call is null-safe.
    layoutManager?.startSmoothScroll(smoothScroller)
}
