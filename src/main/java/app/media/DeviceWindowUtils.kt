/*
 * Helpers that query device memory and battery state, draw the window edge to edge behind
 * transparent system bars with light or dark icons, and run code on the main thread. Exceptions
 * from that code are printed, not thrown.
 */
package app.media

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowInsetsController

fun isLowMemory(context: Context): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)
    // Reports the lowMemory flag that the system fills into MemoryInfo.
    return memoryInfo.lowMemory
}

fun isBatteryLow(context: Context): Boolean {
    val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    // The battery counts as low at 8 percent capacity or less.
    return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) <= 8
}

fun Window.setSystemBarsStyle(
    isLightStatusBar: Boolean = false,
    isLightNavigationBar: Boolean = false,
    immersive: Boolean = true,
) {
    // Immersive mode lays content out behind the bars and hides the navigation bar, which stays
    // sticky after a swipe. The other mode only lays content out under the status bar area.
    var flags = if (immersive) {
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    } else {
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
    decorView.systemUiVisibility = flags
    // On Android 11 and later, icon colours go through WindowInsetsController. The mask covers
    // both light-bar bits, so each bit is set or cleared by its own flag.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        setDecorFitsSystemWindows(false)
        val controller = insetsController
        controller?.setSystemBarsAppearance(
            ((if (isLightStatusBar) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0)
                    or (if (isLightNavigationBar) WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS else 0)),
            (WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
        )
    } else {
        // Older versions toggle the light-bar bits on the visibility value just written, which
        // keeps the layout flags chosen above.
        flags = if (isLightStatusBar) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        flags = if (isLightNavigationBar) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }

        decorView.systemUiVisibility = flags
    }
    // Transparent bars let the edge-to-edge content show through on both paths.
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT
}

fun runOnMainThread(block: () -> Unit) {
    // The block runs at once on the main looper and is posted from any other thread, so the call
    // may return before the block has run.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        runSafely(block)
    } else {
        Handler(Looper.getMainLooper()).post { runSafely(block) }
    }
}

// Runs the block, printing instead of propagating any exception
private fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        printException(e)
    }
}

private fun printException(exception: Exception) {
    exception.printStackTrace()
}
