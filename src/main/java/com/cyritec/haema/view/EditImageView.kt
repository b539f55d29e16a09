package com.cyritec.haema.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.cyritec.haema.model.journal.Image
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * A photo seen through [frame] as the user cropped it in the image editor.
 *
 * In the editor (EditImageLayout) the view itself covers the frame at scale 1 and the saved state
 * is its own scale and translation, which the gesture animators change. Elsewhere
 * (`useAbsolute = true`) the view keeps its laid-out size and the saved state is drawn through
 * the image matrix; the saved translation is in pixels of the editor, whose frame spans the
 * screen width, so it is scaled to this frame.
 */
class EditImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var frame: RectF? = null

    private var useAbsolute = false

    var image: Image? = null
        set(value) {
            field = value
            applySavedState()
            if (value == null) {
                Glide.with(this).clear(this)
                setImageDrawable(null)
                return
            }
            Glide.with(this).load(value.uri).into(object : CustomViewTarget<EditImageView, Drawable>(this) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    setImageDrawable(errorDrawable)
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    setImageDrawable(resource)
                    // The cover size and the matrix depend on the image's proportions.
                    requestLayout()
                    applySavedState()
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    setImageDrawable(placeholder)
                }
            })
        }

    fun setImage(image: Image, useAbsolute: Boolean) {
        this.useAbsolute = useAbsolute
        this.image = image
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val frame = frame
        val drawable = drawable
        if (useAbsolute || frame == null || drawable == null ||
            drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0
        ) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // In the editor the view keeps the image's proportions and just covers the frame.
        val cover = max(frame.width() / drawable.intrinsicWidth, frame.height() / drawable.intrinsicHeight)
        setMeasuredDimension(
            (drawable.intrinsicWidth * cover).roundToInt(),
            (drawable.intrinsicHeight * cover).roundToInt()
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applySavedState()
    }

    private fun applySavedState() {
        val state = image?.savedState ?: return
        if (!useAbsolute) {
            scaleX = state.scaleX
            scaleY = state.scaleY
            translationX = state.translationX
            translationY = state.translationY
            return
        }
        val frame = frame ?: return
        val drawable = drawable ?: return
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return
        val cover = max(frame.width() / drawable.intrinsicWidth, frame.height() / drawable.intrinsicHeight)
        val toFrame = frame.width() / resources.displayMetrics.widthPixels
        val width = drawable.intrinsicWidth * cover * state.scaleX
        val height = drawable.intrinsicHeight * cover * state.scaleY
        scaleType = ScaleType.MATRIX
        imageMatrix = Matrix().apply {
            setScale(cover * state.scaleX, cover * state.scaleY)
            postTranslate(
                frame.centerX() - width / 2 + state.translationX * toFrame,
                frame.centerY() - height / 2 + state.translationY * toFrame
            )
        }
    }
}
