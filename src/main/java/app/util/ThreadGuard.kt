package app.util

/**
 * Guards the ad gates in AdsHelper: it never returns normally, so those gates always take their
 * values from their catch blocks.
 */
object ThreadGuard {
    fun requireMainThread(): Nothing =
        throw IllegalStateException("ThreadGuard on ${Thread.currentThread().name}")
}
