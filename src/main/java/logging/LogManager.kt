package logging

import app.core.AppLogger

/**
 * Log of the hidden debug gesture (BaseActivity: four fingers, six touches).
 */
object LogManager {
    class Event(val time: Long = System.currentTimeMillis())

    fun log(event: Event) = AppLogger.info("LogManager", "debug gesture at ${event.time}")
}
