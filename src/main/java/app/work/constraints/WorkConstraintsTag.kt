/*
 * Keeps one log tag, built by WorkManager's Logger prefix helper, for constraint tracking.
 */
package app.work.constraints

import androidx.work.Logger

class WorkConstraintsTag {
    companion object {
        val tag: String = Logger.tagWithPrefix("WorkConstraintsTracker")
    }
}
