package com.cyritec.haema.view

internal interface ScaleAnimator {
    /** Multiplies the current scale by [factor]. */
    fun scale(factor: Float)
}
