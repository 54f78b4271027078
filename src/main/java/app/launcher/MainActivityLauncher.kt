/*
 * Restarts the app's main screen by launching MainActivity as a fresh task, then finishes the
 * calling activity.
 */
package app.launcher

import android.app.Activity
import android.content.Intent
import app.core.ActivityAnims
import com.veltania.parallax.freewallpaper.ui.main.MainActivity

object MainActivityLauncher {

    fun restartMainActivity(activity: Activity) {
        try {
            val intent = Intent(activity, MainActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(ActivityAnims.enter, ActivityAnims.exit)
        } catch (e: Exception) {
            // If the first launch or the transition override throws, the launch is retried with
            // CLEAR_TOP added and without the custom animation.
            e.printStackTrace()
            val intent = Intent(activity, MainActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
            activity.startActivity(intent)
        }
        // Runs after either path, so the caller is finished even when the fallback launch was
        // used.
        activity.finishAfterTransition()
    }
}
