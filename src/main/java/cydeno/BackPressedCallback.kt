package cydeno

import java.util.concurrent.CopyOnWriteArrayList

/**
 * A callback for back presses and back gestures.
 *
 * @param enabled The default enabled state for the callback.
 */
abstract class BackPressedCallback(enabled: Boolean) {
    private var enabled: Boolean
    private var enabledChangedCallback: (() -> Unit)? = null
    /**
     * A copy-on-write list lets a Cancellable remove itself while cancelAllCancellables iterates.
     * The loop works on a snapshot.
     */
    private val cancellables = CopyOnWriteArrayList<Cancellable>()

    init {
        this.enabled = enabled
    }

    /**
     * Handle the back event.
     */
    abstract fun onBackPressed()

    /**
     * Called when a back gesture has been started.
     *
     * @param backEvent Information about the touch event.
     */
    open fun onBackStarted(backEvent: BackEventCompat) {}

    /**
     * Called when a back gesture is progressing.
     *
     * @param backEvent Information about the touch event.
     */
    open fun onBackProgressed(backEvent: BackEventCompat) {}

    /**
     * Called when the back gesture has been cancelled.
     */
    open fun onBackCancelled() {}

    /**
     * Set whether the callback is enabled or not, then notify the enabled-changed
     * callback if one is set.
     *
     * @param enabled Set whether the callback is enabled
     */
    fun setEnabled(enabled: Boolean) {
        // The enabled-changed callback fires on every call, even when the value is unchanged.
        this.enabled = enabled
        enabledChangedCallback?.invoke()
    }

    /**
     * Checks to see if the callback is currently set to be enabled.
     *
     * @return `true` if the callback is enabled
     */
    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Add a [Cancellable] to this callback
     */
    fun addCancellable(cancellable: Cancellable) {
        cancellables.add(cancellable)
    }

    /**
     * Cancel all of the Cancellables previously added with [addCancellable]
     */
    fun cancelAllCancellables() {
        // Cancellables are cancelled but not removed. Calling this twice cancels each one again
        // until removeCancellable drops it.
        for (cancellable in cancellables) {
            cancellable.cancel()
        }
    }

    fun getEnabledChangedCallback(): (() -> Unit)? {
        return enabledChangedCallback
    }

    /**
     * Remove a [Cancellable] from this callback.
     *
     * @param cancellable The [Cancellable] to remove.
     */
    fun removeCancellable(cancellable: Cancellable) {
        // Removing a Cancellable that was never added does nothing.
        cancellables.remove(cancellable)
    }

    /**
     * Sets the callback that will be called if [setEnabled] is called.
     *
     * @param enabledChangedCallback The callback to call when the enabled state of the
     * callback changes.
     */
    fun setEnabledChangedCallback(enabledChangedCallback: (() -> Unit)?) {
        // Only one listener is kept. A new one replaces the previous one, and null clears it.
        this.enabledChangedCallback = enabledChangedCallback
    }
}
