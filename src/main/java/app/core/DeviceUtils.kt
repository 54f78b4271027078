package app.core

import android.content.Context
import utils.DelayUtils

object DeviceUtils {
    /** Runs the block on the main thread, after what is already queued there. */
    fun post(block: () -> Unit) = DelayUtils.delay(0, block)

    fun postDelayed(delayMs: Long, block: () -> Unit) = DelayUtils.delay(delayMs, block)

    fun isBatteryLow(context: Context) = app.media.isBatteryLow(context)

    fun isLowMemory(context: Context) = app.media.isLowMemory(context)
}
