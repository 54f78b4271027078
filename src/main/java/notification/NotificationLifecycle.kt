package notification

import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.ui.splash.SplashActivity

/**
 * Started from SplashActivity: creates the notification channels, then schedules the local
 * notifications, each opening SplashActivity.
 */
class NotificationLifecycle {
    fun start() {
        val context = MainApplication.instance
        NotificationScheduler.createNotificationChannels(context)
        NotificationScheduler.scheduleNotifyWhenOpenApp(context, SplashActivity::class.java)
    }
}
