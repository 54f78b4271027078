package app.config2

import hn.a_2

/**
 * Both helpers pass "ConfigManager" to a_2.b and prefix messages with "----".
 */
class ConfigManager {
    companion object {
        fun logError(msg: String, error: Throwable) {
            a_2.b("ConfigManager").c(error, "----%s", msg)
        }

        fun logDebug(title: String?, msg: String) {
            a_2.b("ConfigManager").k("---- %s%s", title, msg)
        }
    }
}
