package cydeno

import android.view.Window

/**
 * Window callback that leaves the provided window unchanged.
 */
private open class NoOpWindowCallback : WindowCallback {
    /**
     * The window's attributes are left untouched. The class is open, so subclasses may override
     * this.
     */
    override fun applyWindowFlags(window: Window) {}
}
