/*
 * Extensions that edit a ConstraintLayout's constraints in place, with an optional animated form,
 * and read a guideline's percent position.
 */
package com.cyritec.haema.util.extension

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

fun ConstraintLayout.update(
    constraintSet: ConstraintSet = ConstraintSet(),
    update: ConstraintSet.() -> Unit,
): ConstraintSet = constraintSet.apply {
    // Cloning first copies the layout's current constraints, so the block changes only what it
    // touches. applyTo then writes them back. The given set is overwritten and returned.
    clone(this@update)
    update(this)
    applyTo(this@update)
}

fun ConstraintLayout.updateTransition(
    constraintSet: ConstraintSet = ConstraintSet(),
    duration: Long = 250L,
    interpolator: Interpolator = AccelerateDecelerateInterpolator(),
    update: ConstraintSet.() -> Unit,
) {
    update(constraintSet, update)

    // The animation defaults to 250 ms with accelerate-decelerate easing.
    val changeBounds = ChangeBounds().apply {
        setDuration(duration)
        setInterpolator(interpolator)
    }
    TransitionManager.beginDelayedTransition(this, changeBounds)
}

val Guideline.guidePercent: Float
    get() = (layoutParams as ConstraintLayout.LayoutParams).guidePercent
