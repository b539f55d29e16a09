package com.cyritec.haema.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The image grid of the pickers, which is also a sheet over the screen. [guidePercent] is where
 * the sheet's top stands now (a fraction of the screen height), between its top
 * ([setTopGuidePercent]) and its rest ([setBottomGuidePercent]). A vertical drag moves the sheet
 * instead of the list while the sheet is below its top (upwards), or while the list is at its
 * start and the sheet above its rest (downwards); each step goes to onActionMove as a fraction of
 * the screen height, and on release onActionUp gets the whole drag.
 */
class ScalableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var guidePercent = 0f

    private var topGuidePercent = 0f
    private var bottomGuidePercent = 0f
    private var onActionMove: (Float) -> Unit = {}
    private var onActionUp: (Float) -> Unit = {}

    private var lastY = 0f
    private var dragPercent = 0f
    private var isDragging = false

    fun setTopGuidePercent(percent: Float) {
        topGuidePercent = percent
    }

    fun setBottomGuidePercent(percent: Float) {
        bottomGuidePercent = percent
    }

    fun setOnActionMove(action: (Float) -> Unit) {
        onActionMove = action
    }

    fun setOnActionUp(action: (Float) -> Unit) {
        onActionUp = action
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // The sheet moves under the finger, so screen coordinates are used.
        lastY = e.rawY
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            dragPercent = 0f
            isDragging = false
        }
        return super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val percent = (e.rawY - lastY) / rootView.height
                lastY = e.rawY
                val movesSheet = if (percent < 0) {
                    guidePercent > topGuidePercent
                } else {
                    percent > 0 && !canScrollVertically(-1) && guidePercent < bottomGuidePercent
                }
                if (isDragging || movesSheet) {
                    isDragging = true
                    dragPercent += percent
                    onActionMove(percent)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isDragging) {
                isDragging = false
                onActionUp(dragPercent)
                // The list saw none of the drag, so its own gesture is cancelled.
                val cancel = MotionEvent.obtain(e).apply { action = MotionEvent.ACTION_CANCEL }
                super.onTouchEvent(cancel)
                cancel.recycle()
                return true
            }
        }
        return super.onTouchEvent(e)
    }
}
