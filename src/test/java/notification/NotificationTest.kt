/*
 * Checks local notification scheduling and push handling, using WorkManager's test driver and
 * Robolectric's notification manager shadow. NotificationLifecycle().start() creates the channels
 * and enqueues work tagged with the worker's class name. enqueued polls for that work, run
 * releases one request's delay and takes the notification it added, and assertPosted checks its
 * texts and the SplashActivity intent extras. setFromDetail confirms a live wallpaper from the
 * detail screen, which is what schedules the after-7-days worker.
 */
package notification

import java.time.DayOfWeek
import java.time.LocalTime
import library.openDetail
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.core.StringIds
import com.google.firebase.messaging.RemoteMessage
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.notification.worker.NotifyAfter7dSetWallWorker
import com.veltania.parallax.freewallpaper.notification.worker.RemindOpenAppNotifyWorker
import com.veltania.parallax.freewallpaper.notification.worker.SaturdayNotifyWorker
import com.veltania.parallax.freewallpaper.notification.worker.SundayNotifyWorker
import com.veltania.parallax.freewallpaper.service.MyFirebaseMessagingService
import com.veltania.parallax.freewallpaper.ui.detail.live.DetailLiveActivity
import com.veltania.parallax.freewallpaper.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use wraps the current notification service.
     */
    private val nm get() = shadowOf(ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * Set in setUp; the test WorkManager must be initialized before getInstance is called.
     */
    private lateinit var wm: WorkManager
    /**
     * The three workers start() enqueues under the shared "local_notify" tag.
     */
    private val openAppWorkers = listOf(RemindOpenAppNotifyWorker::class.java, SaturdayNotifyWorker::class.java, SundayNotifyWorker::class.java)

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx)
        wm = WorkManager.getInstance(ctx)
    }

    /**
     * Polls every 50 ms for up to 5 s and returns the list even when empty, so asserting that
     * nothing is enqueued always waits the full 5 s.
     */
    private fun enqueued(worker: Class<*>): List<WorkInfo> {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            val infos = wm.getWorkInfosByTag(worker.name).get().filter { it.state == WorkInfo.State.ENQUEUED }
            if (infos.isNotEmpty() || System.currentTimeMillis() > end) return infos
            Thread.sleep(50)
        }
    }

    /** Runs the one enqueued request of [worker] and returns the notification it posted. */
    private fun run(worker: Class<*>): Notification {
        val before = nm.allNotifications.toSet()
        // single() requires exactly one enqueued request of this worker; the diff below assumes it
        // has posted by the time setInitialDelayMet returns.
        WorkManagerTestInitHelper.getTestDriver(ctx)!!.setInitialDelayMet(enqueued(worker).single().id)
        // Fails unless the run added exactly one notification.
        return (nm.allNotifications - before).single()
    }

    private fun assertPosted(n: Notification, title: Int, text: Int, tag: String, action: String?) {
        assertEquals(ctx.getString(title), n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(ctx.getString(text), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent wrapped in the notification's PendingIntent.
        val intent = shadowOf(n.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals(tag, intent.getStringExtra("notify_tracking_tag"))
        assertEquals(action, intent.getStringExtra("local_notify_action"))
    }

    /** Set → RESULT_OK in the live detail screen, on a device that offers live wallpapers. */
    private fun setFromDetail() {
        // The detail screen is run on a device reporting live wallpaper support.
        shadowOf(ctx.packageManager).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true)
        val item = Wallpaper(id = "live1", name = "Rain", type = 1, url = "https://cdn.example/parallaxstorage/rain.mp4")
        val detail = openDetail(DetailLiveActivity::class.java, item)
        detail.binding.controlDetail.subtitleText.performClick()
        // Delivers RESULT_OK for the activity the set click started, as if the wallpaper was
        // confirmed there.
        shadowOf(detail).receiveResult(shadowOf(detail).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
    }

    @Test
    fun startCreatesChannelsAndEnqueuesTheWorkers() {
        NotificationLifecycle().start()
        val manager = ctx.getSystemService(NotificationManager::class.java)
        assertNotNull(manager.getNotificationChannel("tpnotification_channel_id"))
        assertNotNull(manager.getNotificationChannel("fcmnotification_channel_id"))
        for (w in openAppWorkers) assertTrue(enqueued(w).single().tags.contains("local_notify"))
    }

    @Test
    fun eachWorkerPostsItsNotificationAndReschedules() {
        NotificationLifecycle().start()
        // Setting a wallpaper first makes the after-7-days worker enqueued for its run below.
        setFromDetail()
        // The first run posts D1 and enqueues the reminder again; the second posts D2.
        assertPosted(run(RemindOpenAppNotifyWorker::class.java), StringIds.notifyD1Title, StringIds.notifyD1Content, "notify_d1", "to_new_ring")
        assertPosted(run(RemindOpenAppNotifyWorker::class.java), StringIds.notifyD2Title, StringIds.notifyD2Content, "notify_d2", "to_top_down")
        // After D2 the reminder enqueues nothing more.
        assertTrue(enqueued(RemindOpenAppNotifyWorker::class.java).isEmpty()) // stops after D2
        assertPosted(run(SaturdayNotifyWorker::class.java), StringIds.notify_saturday_title, StringIds.notify_saturday_content, "notify_friday", "#openapp")
        assertPosted(run(SundayNotifyWorker::class.java), StringIds.notify_sunday_title, StringIds.notify_sunday_content, "notify_sunday", "#openapp")
        assertPosted(run(NotifyAfter7dSetWallWorker::class.java), StringIds.notifyAfter7dTitle, StringIds.notifyAfter7dContent, "notify_after_7d_setting_ringtone", null)
        // Each weekly worker leaves exactly one new request after it runs.
        assertEquals(1, enqueued(SaturdayNotifyWorker::class.java).size) // next week's
        assertEquals(1, enqueued(SundayNotifyWorker::class.java).size)
    }

    @Test
    fun theReminderSevenDaysOnComesInDaytime() {
        // set late at night or just before 8, it comes at 8:00
        for ((hour, minute) in listOf(23 to 0, 7 to 59)) {
            // Only the time of the returned date-time is checked: both 23:00 and 7:59 give 8:00.
            assertEquals(LocalTime.of(8, 0), NotifyAfter7dSetWallWorker.computeNextNotifyTime(DayOfWeek.MONDAY, hour, minute).toLocalTime())
        }
    }

    @Test
    fun withNotificationsOffTheScheduledWorkIsCancelled() {
        NotificationLifecycle().start()
        // Waiting until the workers are enqueued means the second start has existing work to
        // cancel.
        openAppWorkers.forEach { enqueued(it) }
        // A second start with notifications off cancels all "local_notify" work.
        MainApplication.instance.primaryPreferences.showNotification = false
        NotificationLifecycle().start()
        assertTrue(wm.getWorkInfosByTag("local_notify").get().none { it.state == WorkInfo.State.ENQUEUED })
        // Releasing the delays of the cancelled requests must post nothing.
        WorkManagerTestInitHelper.getTestDriver(ctx)!!.let { d -> wm.getWorkInfosByTag("local_notify").get().forEach { d.setInitialDelayMet(it.id) } }
        assertTrue(nm.allNotifications.isEmpty())
        setFromDetail()
        // With notifications off, setting a wallpaper enqueues no after-7-days worker.
        assertTrue(enqueued(NotifyAfter7dSetWallWorker::class.java).isEmpty())
    }

    @Test
    fun pushMessagePostsItsNotification() {
        // The gcm.n keys make the bundle a notification message with this title and body.
        val message = RemoteMessage(Bundle().apply { putString("gcm.n.title", "Hi"); putString("gcm.n.body", "New wallpapers") })
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
        // The push notification is read with id 0.
        val n = nm.getNotification(0)
        assertEquals("fcmnotification_channel_id", n.channelId)
        assertEquals("Hi", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("New wallpapers", n.extras.getString(Notification.EXTRA_TEXT))
        val intent = shadowOf(n.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        // tapping it starts SplashActivity, which stores the FCM token
        Robolectric.buildActivity(SplashActivity::class.java, intent).create()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MainApplication.instance.primaryPreferences.fcmToken.isNotEmpty())
    }
}
