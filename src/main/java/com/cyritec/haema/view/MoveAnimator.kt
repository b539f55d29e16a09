package com.cyritec.haema.view

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Moves [view] along one axis while keeping [startBound]..[endBound] of its parent covered. A drag
 * past that range moves the view by only 1/[resistance] of the finger; [adjust] animates it back.
 */
internal abstract class MoveAnimator(
    protected val view: View,
    var startBound: Float,
    var endBound: Float,
    private val resistance: Float
) {
    private var animator: ValueAnimator? = null

    /** The view's translation on this axis. */
    protected abstract var translation: Float

    /** The view's centre on this axis without translation, in its parent. */
    protected abstract val center: Float

    /** The view's length on this axis with its scale. */
    protected abstract val scaledLength: Float

    fun isAnimating(): Boolean = animator?.isRunning == true

    /**
     * The translations at which the view covers the bounds; only the middle one when it is too
     * small to cover them.
     */
    private fun range(): ClosedFloatingPointRange<Float> {
        val half = scaledLength / 2
        val min = endBound - center - half
        val max = startBound - center + half
        return if (min <= max) min..max else ((min + max) / 2).let { it..it }
    }

    fun move(delta: Float) {
        animator?.cancel()
        val next = translation + delta
        translation = if (next in range()) next else translation + delta / resistance
    }

    /** The view goes on for a tenth of a second at the release speed, within the range. */
    fun fling(velocity: Float) = animateTo((translation + velocity / 10).coerceIn(range()))

    fun adjust() = animateTo(translation.coerceIn(range()))

    private fun animateTo(target: Float) {
        animator?.cancel()
        if (target == translation) return
        animator = ValueAnimator.ofFloat(translation, target).apply {
            duration = 250
            interpolator = DecelerateInterpolator()
            addUpdateListener { translation = it.animatedValue as Float }
            start()
        }
    }
}
