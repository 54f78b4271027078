package adutils

import android.util.Log

/** Ad events the loaders report besides their callbacks. */
object AdTracking {
    fun trackAdClick() {
        Log.d("AdTracking", "ad click")
    }
}
