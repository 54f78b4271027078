package extensions

import android.os.SystemClock
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.media.setSystemBarsStyle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * GONE removes the view from layout, while setInvisible keeps its space.
 */
fun View.setGone() {
    this.visibility = View.GONE
}

fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.setVisible() {
    this.visibility = View.VISIBLE
}

/**
 * VISIBLE when true, GONE when false.
 */
fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * A click listener that ignores the clicks coming less than delay ms after the last one it let
 * through.
 */
fun View.setOnClick(delay: Long = 500, action: (View) -> Unit) {
    var lastClick: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == null || now - lastClick!! >= delay) {
            lastClick = now
            action(view)
        }
    }
}

fun View.setDebouncedClickListener(debounceTime: Long, action: (View) -> Unit) = setOnClick(debounceTime, action)

/**
 * Runs the block on a background thread for as long as the owner lives.
 */
fun LifecycleOwner.launchBackground(block: suspend CoroutineScope.() -> Unit) =
    lifecycleScope.launch(Dispatchers.IO, block = block)

/**
 * radius rounds the corners, in pixels.
 */
fun ImageView.loadImage(url: String?, radius: Float = 0f) {
    val request = Glide.with(this).load(url)
    if (radius > 0) request.transform(CenterCrop(), RoundedCorners(radius.toInt())).into(this)
    else request.into(this)
}

/**
 * statusBarTrans lays the window out under transparent system bars.
 */
fun setSystemBarsStyle(window: Window, statusBarTrans: Boolean) {
    if (statusBarTrans) window.setSystemBarsStyle()
}
