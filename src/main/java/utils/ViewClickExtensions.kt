/*
 * Each helper forwards to extensions.setOnClick. The two without an interval take that function's
 * default interval, and the two with one pass it through, so each pair behaves alike.
 */
package utils

import android.view.View
import extensions.setOnClick

/**
 * Click listeners that let one click through per interval (extensions.setOnClick).
 */
object ViewClickExtensions {
    fun setOnSafeClick(view: View, action: (View) -> Unit) = view.setOnClick(action = action)

    fun setOnSingleClick(view: View, action: (View) -> Unit) = view.setOnClick(action = action)

    fun setOnThrottledClick(view: View, interval: Long, action: (View) -> Unit) = view.setOnClick(interval, action)

    fun setOnClickWithInterval(view: View, interval: Long, action: (View) -> Unit) = view.setOnClick(interval, action)
}
