/*
 * Wraps android.util.Log with overloads that fall back to the shared tag. log is an alias for
 * debug.
 */
package app.core

import android.util.Log

/**
 * The app's log, over android.util.Log. Calls without a tag log under "AppLogger".
 */
object AppLogger {
    private const val TAG = "AppLogger"

    fun info(message: String) = info(TAG, message)

    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun debug(message: String) = debug(TAG, message)

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    /**
     * The throwable is passed on to Log, so its stack trace is written under the shared tag.
     */
    fun error(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }

    fun log(message: String) = debug(message)
}
