/*
 * Shorthand visibility setters. Toggling treats INVISIBLE like VISIBLE, so an invisible view
 * becomes GONE.
 */
package com.cyritec.haema.util.extension

import android.view.View

fun View.toggleVisibility() {
    if (visibility == View.GONE) this.visible() else this.gone()
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
