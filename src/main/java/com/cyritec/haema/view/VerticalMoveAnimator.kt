package com.cyritec.haema.view

import android.view.View

internal class VerticalMoveAnimator(
    view: View,
    startBound: Float,
    endBound: Float,
    resistance: Float
) : MoveAnimator(view, startBound, endBound, resistance) {

    override var translation: Float
        get() = view.translationY
        set(value) {
            view.translationY = value
        }

    override val center: Float
        get() = view.top + view.height / 2f

    override val scaledLength: Float
        get() = view.height * view.scaleY
}
