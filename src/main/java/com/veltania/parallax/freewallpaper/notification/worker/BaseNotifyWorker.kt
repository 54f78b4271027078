/*
 * Runs as a WorkManager task that posts one local notification per run. doWork calls the
 * onBeforeWork hook first, then gets a builder from the subclass's buildNotification. It applies
 * shared icons, style, priority and auto-cancel, then posts the notification under the
 * package-name tag with an id from a persisted counter. Subclasses supply the content and may use
 * the hook to schedule follow-up work.
 */
package com.veltania.parallax.freewallpaper.notification.worker

import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core.AppLogger
import app.core.ViewIds
import app.datetime.format2
import app.prefs2.NotifyPrefs
import java.util.Date

abstract class BaseNotifyWorker(private val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    // Persists a running counter that is used as the notification id
    open fun incrementNotifyCount(): Int {
        // The first call reads the default 0 and returns 1, so each post gets a new id and earlier
        // notifications are kept rather than replaced.
        val notifyCount = NotifyPrefs.getInstance(context).getLong("notify_count", 0L) + 1L
        NotifyPrefs.getInstance(context).put("notify_count", notifyCount)
        return notifyCount.toInt()
    }

    override fun doWork(): Result {
        try {
            onBeforeWork()
            AppLogger.info("ScheduleNotify doWork ${tags} ${Date().format2("dd-MM-yyyy HH:mm:ss")}")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // A null builder yields failure: nothing is posted and the counter is left unchanged.
        return buildNotification()?.let {
            it.setSmallIcon(ViewIds.icNotifySmall)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, ViewIds.icNotifyLarge))
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setPriority(0)
                .setAutoCancel(true)
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(
                context.packageName,
                incrementNotifyCount(),
                it.build()
            )
            Result.success()
        } ?: Result.failure()
    }

    open fun onBeforeWork() {}
    abstract fun buildNotification(): NotificationCompat.Builder?

    companion object
}
