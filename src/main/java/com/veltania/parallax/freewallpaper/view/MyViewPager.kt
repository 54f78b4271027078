/*
 * A ViewPager whose swiping can be switched off. While pagingEnabled is false, both touch handlers
 * return false, so the pager neither intercepts nor consumes touches. Exceptions from the base
 * handlers are swallowed, and the touch is reported as unhandled.
 */
package com.veltania.parallax.freewallpaper.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MyViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * Starts true, so the pager acts as a plain ViewPager until setPagingEnabled(false) is called.
     */
    private var pagingEnabled: Boolean = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        try {
            return if (pagingEnabled) {
                super.onInterceptTouchEvent(event)
            } else{
                false
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = try {
        if (pagingEnabled) {
            super.onTouchEvent(ev)
        } else{
            false
        }
    } catch (ex: Exception) {
        false
    }

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }
}
