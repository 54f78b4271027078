/*
 * Fades views by animating alpha. Neither function changes the view's visibility.
 */
package app.media

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator

fun View.fadeIn(duration: Long = 500) {
    val animator = ObjectAnimator.ofFloat(this, "alpha", this.alpha, 1f)
    animator.duration = duration
    animator.interpolator = AccelerateDecelerateInterpolator()
    animator.start()
}

fun View.fadeOut(duration: Long = 300) {
    // fadeOut always starts from fully opaque, so a partly faded view jumps to 1 first, while
    // fadeIn starts from the current alpha.
    val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
    animator.duration = duration
    animator.interpolator = AccelerateInterpolator()
    animator.start()
}
