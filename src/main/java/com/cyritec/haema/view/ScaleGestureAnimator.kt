package com.cyritec.haema.view

import android.view.View

/**
 * Scales [view] evenly between 1 (the image just covers the frame) and [maxScale].
 */
internal class ScaleGestureAnimator(
    private val view: View,
    private val maxScale: Float
) : ScaleAnimator {

    override fun scale(factor: Float) {
        val scale = (view.scaleX * factor).coerceIn(1f, maxScale)
        view.scaleX = scale
        view.scaleY = scale
    }
}
