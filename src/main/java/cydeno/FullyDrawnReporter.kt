/*
 * Records whether the UI has been reported fully drawn, and guards every field with lock.
 */
package cydeno

import java.util.concurrent.Executor

/**
 * Reports that the UI is fully drawn once no work is pending, then runs the
 * registered callbacks.
 */
class FullyDrawnReporter(
    private val executor: Executor,
    private val reportFullyDrawn: () -> Unit
) {
    private val lock: Any = Any()
    private val callbacks = mutableListOf<() -> Unit>()
    private var reportPosted = false
    private var reportedFullyDrawn = false

    private var pendingCount = 0

    private val reportRunnable = Runnable {
        synchronized(lock) {
            reportPosted = false
            // Example: when pendingCount is 2, the runnable only clears reportPosted. When
            // pendingCount is 0 and nothing has been reported, it reports once; the flag then
            // blocks repeats.
            if (pendingCount == 0 && !reportedFullyDrawn) {
                reportFullyDrawn()
                // Re-enters lock, which Java monitors allow.
                markFullyDrawn()
            }
        }
    }

    fun markFullyDrawn() {
        synchronized(lock) {
            reportedFullyDrawn = true
            for (callback in callbacks) {
                callback()
            }
            // Clearing the list means each callback runs at most once.
            callbacks.clear()
        }
    }

    fun isFullyDrawn(): Boolean {
        synchronized(lock) { return reportedFullyDrawn }
    }
}
