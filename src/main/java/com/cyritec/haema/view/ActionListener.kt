/*
 * Callback contract for drag, scale and fling gestures and their ends.
 */
package com.cyritec.haema.view

internal interface ActionListener {
    fun onMoved(dx: Float, dy: Float)

    fun onMoveEnded()

    fun onScaled(scale: Float)

    fun onScaleEnded()

    fun onFlinged(velocityX: Float, velocityY: Float)
}
