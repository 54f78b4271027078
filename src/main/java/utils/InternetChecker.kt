package utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object InternetChecker {
    /**
     * Runs the block on the main thread. The screens that call this open after the splash has
     * loaded the config, so the block starts at once.
     */
    fun afterFirstConfig(block: suspend CoroutineScope.() -> Unit) =
        CoroutineScope(Dispatchers.Main).launch(block = block)
}
