/*
 * Stacks an image view under a full-size overlay and keeps both told of the layout's own measured
 * size, held as `frame`. Before the first draw it builds horizontal, vertical and scale animators
 * around the image view and starts a `GestureAnimation` fed by the overlay. After that, every size
 * change moves the animators' bounds to the new frame. `getImage` turns the image view's current
 * scale and translation into an `ImageSavedState` paired with the last set uri.
 */
package com.cyritec.haema.view

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.OneShotPreDrawListener

import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.model.journal.ImageSavedState

class EditImageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val editImageView: EditImageView = EditImageView(context, null, 0).apply {
        scaleType = ImageView.ScaleType.FIT_XY
        adjustViewBounds = true
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
    }
    /**
     * Fills the layout, sits above the image, and is the view handed to `GestureAnimation`.
     */
    private val editImageOverlay: EditImageOverlay = EditImageOverlay(context, null, 0).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
    }
    /**
     * Assigned only in the pre-draw listener, so reading them before the first draw throws.
     */
    private lateinit var horizontalAnimator: MoveAnimator
    private lateinit var verticalAnimator: MoveAnimator
    private lateinit var scaleAnimator: ScaleAnimator
    /**
     * Last size pushed to the children; null until the first pre-draw or layout pass.
     */
    private var frame: RectF? = null
    private var uri: Uri? = null

    init {
        // 자식 순서가 변경될 경우 제스처 이벤트 처리 우선 순위가 변경됨
        addView(editImageView, 0)
        addView(editImageOverlay, 1)

        // `RectF` equality compares coordinates, so 1080x1920 turning into 1920x1080 is pushed,
        // while a relayout at the same size does nothing.
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val frame = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
            if (this.frame != frame) {
                this.frame = frame

                editImageView.frame = frame
                editImageView.requestLayout()

                editImageOverlay.frame = frame
                editImageOverlay.requestLayout()

                // Layout can run before the pre-draw listener has created the animators, so bounds
                // are only moved once they exist.
                if (::verticalAnimator.isInitialized) {
                    verticalAnimator.startBound = frame.top
                    verticalAnimator.endBound = frame.bottom
                    verticalAnimator.adjust()
                    horizontalAnimator.startBound = frame.left
                    horizontalAnimator.endBound = frame.right
                    horizontalAnimator.adjust()
                }
            }
        }
        // Runs once, just before the first draw, when the measured size is known.
        OneShotPreDrawListener.add(this) {
            val frame = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
            this.frame = frame

            editImageView.frame = frame
            editImageView.requestLayout()

            editImageOverlay.frame = frame
            editImageOverlay.requestLayout()

            horizontalAnimator = HorizontalMoveAnimator(editImageView, frame.left, frame.right, 3f)
            verticalAnimator = VerticalMoveAnimator(editImageView, frame.top, frame.bottom, 3f)
            scaleAnimator = ScaleGestureAnimator(editImageView, 3f)
            GestureAnimation(
                editImageOverlay,
                GestureAnimator(horizontalAnimator, verticalAnimator, scaleAnimator)
            ).start()
        }
    }

    fun getImage(): Image? {
        // Returns null while no image is set or either move animator is still running. This reads
        // the lateinit animators, so it needs the first draw to have happened.
        if (
            uri == null
            || verticalAnimator.isAnimating()
            || horizontalAnimator.isAnimating()
        ) {
            return null
        }
        // Snapshots the transform currently applied to the image view.
        val state = ImageSavedState(
            editImageView.scaleX,
            editImageView.scaleY,
            editImageView.translationX,
            editImageView.translationY
        )
        return Image(uri!!, state)
    }

    fun setImage(image: Image?) {
        // A null image clears `uri`, so `getImage` then returns null.
        uri = image?.uri
        editImageView.image = image
    }
}
