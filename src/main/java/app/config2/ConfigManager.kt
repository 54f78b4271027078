package app.config2

import timber.log.Timber

/**
 * Both helpers pass "ConfigManager" to Timber.tag and prefix messages with "----".
 */
class ConfigManager {
    companion object {
        fun logError(msg: String, error: Throwable) {
            Timber.tag("ConfigManager").e(error, "----%s", msg)
        }

        fun logDebug(title: String?, msg: String) {
            Timber.tag("ConfigManager").d("---- %s%s", title, msg)
        }
    }
}
