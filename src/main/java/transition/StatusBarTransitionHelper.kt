package transition

import android.app.Activity
import utils.DelayUtils

/**
 * One status bar transition on the activity: onStart runs when it starts and onEnd when it ends,
 * DURATION ms later. type tells the transitions apart (0 network lost, 1 back, 2 weak).
 */
class StatusBarTransitionHelper(
    activity: Activity,
    type: Int,
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit,
) {
    fun start() {
        onStart()
        DelayUtils.delay(DURATION, onEnd)
    }

    companion object {
        const val DURATION = 2000L
    }
}
