package com.cyritec.haema.view

import android.view.View

internal class HorizontalMoveAnimator(
    view: View,
    startBound: Float,
    endBound: Float,
    resistance: Float
) : MoveAnimator(view, startBound, endBound, resistance) {

    override var translation: Float
        get() = view.translationX
        set(value) {
            view.translationX = value
        }

    override val center: Float
        get() = view.left + view.width / 2f

    override val scaledLength: Float
        get() = view.width * view.scaleX
}
