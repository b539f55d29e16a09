/*
 * Draws a 3x3 guide grid over a `frame`-sized area centred in this overlay, but only while
 * `isUserOnTouch` is true. `frame` comes from outside. When it is null, nothing is drawn.
 */
package com.cyritec.haema.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.cyritec.haema.R

internal class EditImageOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val borderPaint: Paint = Paint().apply {
        strokeWidth = 2.5f
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.focus_basic)
    }

    /**
     * Read only in `onDraw`. Changing it does not redraw the grid until the view is invalidated.
     */
    var isUserOnTouch: Boolean = false
    var frame: RectF? = null

    init {
        // A `FrameLayout` skips `onDraw` by default, so without this the grid would never appear.
        setWillNotDraw(false)
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isUserOnTouch) {
            drawBorder(canvas, borderPaint)
        }
    }

    private fun drawBorder(canvas: Canvas, paint: Paint) {
        if (frame == null) {
            return
        }
        val width: Float = frame!!.width()
        val height: Float = frame!!.height()
        // Example: a 1000-wide overlay with an 800-wide frame gives left 100 and right 900, with
        // vertical lines near x=366.7 and x=633.3.
        val left: Float = (this.width - width) / 2
        val top: Float = (this.height - height) / 2
        val right: Float = (this.width + width) / 2
        val bottom: Float = (this.height + height) / 2

        // 수평 안내선
        canvas.drawLine(
            left,
            top + height / 3 * 1,
            right,
            top + height / 3 * 1,
            paint
        )
        canvas.drawLine(
            left,
            top + height / 3 * 2,
            right,
            top + height / 3 * 2,
            paint
        )

        // 수직 안내선
        canvas.drawLine(
            left + width / 3 * 1,
            top,
            left + width / 3 * 1,
            bottom,
            paint
        )
        canvas.drawLine(
            left + width / 3 * 2,
            top,
            left + width / 3 * 2,
            bottom,
            paint
        )
    }
}
