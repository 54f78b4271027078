package extensions

import android.view.View

/**
 * Alpha fades. fadeIn shows the view first, so it also reveals a hidden one; onEnd runs when the
 * fade ends.
 */
object AnimationUtils {
    fun fadeIn(view: View, duration: Long = 500, onEnd: () -> Unit = {}) {
        view.alpha = 0f
        view.setVisible()
        view.animate().alpha(1f).setDuration(duration).withEndAction(onEnd)
    }

    fun fadeOut(view: View, duration: Long = 300, onEnd: () -> Unit = {}) {
        view.animate().alpha(0f).setDuration(duration).withEndAction(onEnd)
    }
}
