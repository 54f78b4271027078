/*
 * Logging entry points whose bodies are empty, so every call does nothing.
 */
package tracking2

class TrackingLogs {
    companion object {
        fun logDebug(msg: String) {
        }
        fun logInfo(msg: String) {
        }
        fun logTagged(tag: String?, msg: String) {
        }
    }
}
