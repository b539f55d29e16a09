package com.cyritec.haema.view

/**
 * Turns the gestures on the overlay into moves and scales of the image.
 */
internal class GestureAnimator(
    private val horizontalAnimator: MoveAnimator,
    private val verticalAnimator: MoveAnimator,
    private val scaleAnimator: ScaleAnimator
) : ActionListener {

    override fun onMoved(dx: Float, dy: Float) {
        horizontalAnimator.move(dx)
        verticalAnimator.move(dy)
    }

    override fun onMoveEnded() {
        horizontalAnimator.adjust()
        verticalAnimator.adjust()
    }

    override fun onScaled(scale: Float) = scaleAnimator.scale(scale)

    // A smaller image may no longer cover the frame where it stands.
    override fun onScaleEnded() = onMoveEnded()

    override fun onFlinged(velocityX: Float, velocityY: Float) {
        horizontalAnimator.fling(velocityX)
        verticalAnimator.fling(velocityY)
    }
}
