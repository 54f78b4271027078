/*
 * A LinearLayoutManager that logs and drops IndexOutOfBoundsException during layout, and
 * smooth-scrolls with one reused custom scroller. For targets more than 15 items outside the
 * visible range, it first jumps instantly to 15 items short of the target and only animates the
 * rest. The inner scroller reads its speed and scroll direction from this manager.
 */
package com.veltania.parallax.freewallpaper.common.utils

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.core.AppLogger

class WrapContentLinearLayoutManager(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Time per inch for the scroller; dividing by screen dpi gives time per pixel, e.g. 50 at 400
     * dpi is 0.125.
     */
    private val scrollSpeedPerInch = 50f

    private val smoothScroller: LinearSmoothScroller = WrapContentScroller(context, this)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        AppLogger.info("kaka --- HImeet a IOOBE in RecyclerView")

        var toPosition: Int? = position
        val firstItem: Int = findFirstVisibleItemPosition()
        // Serves both as the margin around the visible range and as the distance left for
        // animation.
        var loadWhert = 15

        // Far targets first jump to within 15 items, then scroll smoothly the rest of the way
        if (toPosition!! > findLastVisibleItemPosition() + loadWhert || firstItem - loadWhert > toPosition) {
            // E.g. position 100, firstItem 5, last visible 10: 100 > 25, so toPosition becomes 85.
            if (firstItem > toPosition) {
                // Target above the range: position 2 with first visible 40 gives 17, leaving 15
                // items of upward animation.
                toPosition += loadWhert
            } else {
                toPosition -= loadWhert
            }
        } else { toPosition = null }

        // The animation always aims at the caller's original position; only the instant jump uses
        // the shifted one.
        smoothScroller.setTargetPosition(position)
        if ( toPosition == null){
            startSmoothScroll(smoothScroller)
        }else{
            // Puts the shifted item at the top edge so the animation starts from there.
            scrollToPositionWithOffset(toPosition,0)
            startSmoothScroll(smoothScroller)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            // An IndexOutOfBoundsException here is only logged, so that layout pass ends early
            // instead of crashing.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            AppLogger.debug("meet a IOOBE in RecyclerView")
        }
    }

    private class WrapContentScroller(context: Context?, private val manager: WrapContentLinearLayoutManager) :
        LinearSmoothScroller(context) {

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return manager.computeScrollVectorForPosition(targetPosition)
        }

        /**
         * Overrides the default speed so that the per-inch constant above sets how fast the
         * animation moves.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return manager.scrollSpeedPerInch / displayMetrics.densityDpi
        }


    }
}
