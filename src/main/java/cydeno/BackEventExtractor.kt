package cydeno

import android.window.BackEvent

/**
 * Extracts properties from the android.window.BackEvent API.
 */
object BackEventExtractor {
    /**
     * Creates an android.window.BackEvent object.
     *
     * @param touchX         finger x position on the screen
     * @param touchY         finger y position on the screen
     * @param progress       progress of the back gesture
     * @param swipeEdge      edge the swipe starts from
     */
    fun createBackEvent(
        touchX: Float,
        touchY: Float,
        progress: Float,
        swipeEdge: Int
    ): BackEvent {
        // android.window.BackEvent exists only from API level 34. Callers must check the SDK
        // version before reaching this object, or the class fails to load.
        return BackEvent(touchX, touchY, progress, swipeEdge)
    }
    /**
     * Retrieves the progress value from the android.window.BackEvent field.
     *
     * @see android.window.BackEvent.getProgress
     */
    fun getProgress(backEvent: BackEvent): Float {
        // The values are returned exactly as the framework event holds them, with no clamping or
        // conversion.
        return backEvent.progress
    }
    /**
     * Retrieves the swipe edge from the android.window.BackEvent field.
     *
     * @see android.window.BackEvent.getSwipeEdge
     */
    fun getSwipeEdge(backEvent: BackEvent): Int {
        // This is one of the BackEvent edge constants, passed through unchanged.
        return backEvent.swipeEdge
    }
    /**
     * Retrieves the touchX value from the android.window.BackEvent field.
     *
     * @see android.window.BackEvent.getTouchX
     */
    fun getTouchX(backEvent: BackEvent): Float {
        return backEvent.touchX
    }
    /**
     * Retrieves the touchY value from the android.window.BackEvent field.
     *
     * @see android.window.BackEvent.getTouchY
     */
    fun getTouchY(backEvent: BackEvent): Float {
        return backEvent.touchY
    }
}
