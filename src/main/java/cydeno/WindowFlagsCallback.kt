package cydeno

import android.view.Window

/**
 * Window callback that applies layout flags to the window's attributes.
 */
private class WindowFlagsCallback : WindowCallbackBase() {
    override fun applyWindowFlags(window: Window) {
        // This writes into the window's own attributes object every time the callback is applied.
        setLayoutFlags(window.attributes, 3)
    }
}
