package cydeno

import android.window.BackEvent

/**
 * Compatibility version of [android.window.BackEvent].
 */
class BackEventCompat(
    /**
     * X location of the touch point of this event.
     */
    private val touchX: Float,
    /**
     * Y location of the touch point of this event.
     */
    private val touchY: Float,
    /**
     * How far along the back gesture is.
     */
    val progress: Float,
    /**
     * Indicates which edge the swipe starts from.
     */
    private val swipeEdge: Int
) {
    /**
     * Creates a new instance of the BackEventCompat class.
     *
     * @param backEvent Framework [BackEvent] object
     */
    constructor(backEvent: BackEvent) : this(
        BackEventExtractor.getTouchX(backEvent),
        BackEventExtractor.getTouchY(backEvent),
        BackEventExtractor.getProgress(backEvent),
        BackEventExtractor.getSwipeEdge(backEvent)
    )
    /**
     * Only progress is public. This is the one place the touch position and swipe edge are read.
     */
    override fun toString(): String {
        // Example: BackEventCompat{touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=0}.
        return "BackEventCompat{touchX=" +
            touchX +
            ", touchY=" +
            touchY +
            ", progress=" +
            progress +
            ", swipeEdge=" +
            swipeEdge +
            '}'
    }
    companion object
}
