/*
 * Helpers for changing a ConstraintLayout's constraints at runtime, with or without animation, and
 * for reading a guideline's percent position. update copies the layout's current constraints into
 * a set, lets the caller edit that set, and applies it back. updateTransition runs update and then
 * starts a bounds transition on the same layout.
 */
package com.cyritec.haema.util.extensions

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

/**
 * ConstraintLayout + ConstraintSet 활용한 동적 레이아웃 적용 [update]에 변경사항 정의하면 됨.
 *
 * @return 변경된 [ConstraintSet]
 */
fun ConstraintLayout.update(
    constraintSet: ConstraintSet = ConstraintSet(),
    update: (ConstraintSet) -> Unit

) = constraintSet.apply {
    // Cloning first means the lambda only has to state what differs from the current layout.
    clone(this@update)
    update.invoke(this)
    applyTo(this@update)
}

/**
 * [update]를 활용하여 동적 레이아웃 적용 시 애니메이션 적용
 */
fun ConstraintLayout.updateTransition(
    constraintSet: ConstraintSet = ConstraintSet(),
    duration: Long = 250,
    interpolator: Interpolator = AccelerateDecelerateInterpolator(),
    update: (ConstraintSet) -> Unit

) {

    // A caller-supplied set is overwritten by the clone inside update, so any constraints it held
    // beforehand are discarded.
    this.update(constraintSet, update)

    TransitionManager.beginDelayedTransition(
        this,
        ChangeBounds().apply {
            this.duration = duration
            this.interpolator = interpolator
        }
    )
}

val Guideline.guidePercent: Float
    get() {
        // Throws ClassCastException if the guideline's layout params are not ConstraintLayout
        // params.
        val params = layoutParams as ConstraintLayout.LayoutParams
        return params.guidePercent
    }
