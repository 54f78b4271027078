package utils

import android.os.Handler
import android.os.Looper
import android.view.View
import extensions.setInvisible
import extensions.setVisible

/**
 * Delayed blocks run on the main thread. hide keeps the view's space (INVISIBLE); setVisible(false)
 * and setHidden(true) remove it from the layout (GONE).
 */
object DelayUtils {
    private val handler = Handler(Looper.getMainLooper())

    fun delay(delayMs: Long, block: () -> Unit) {
        handler.postDelayed(block, delayMs)
    }

    fun runDelayed(delayMs: Long = 500, block: () -> Unit) = delay(delayMs, block)

    fun runAfter(delayMs: Long, block: () -> Unit) = delay(delayMs, block)

    fun show(view: View) = view.setVisible()

    fun hide(view: View) = view.setInvisible()

    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    fun setHidden(view: View, hidden: Boolean) = view.setVisible(!hidden)
}
