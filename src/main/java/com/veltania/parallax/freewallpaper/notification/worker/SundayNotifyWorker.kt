/*
 * A worker that builds a Sunday reminder notification and schedules its own next run for the
 * following Sunday at 09:00. onBeforeWork asks the Scheduler companion for the target time,
 * converts the gap into an initial delay, and enqueues a new one-time request of this same class.
 * That request has the same activity_name input and the same tags. buildNotification needs that
 * activity_name to create the launch intent, so it must be carried from run to run.
 */
package com.veltania.parallax.freewallpaper.notification.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.core.AppLogger
import app.core.StringIds
import app.notify.model.NotifyContent
import com.tp.tracking.event.NOTIFY_ACTION
import com.tp.tracking.event.NOTIFY_FROM
import com.tp.tracking.event.NOTIFY_TYPE
import com.veltania.parallax.freewallpaper.MainApplication
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.TimeUnit

class SundayNotifyWorker(private val context: Context, workerParameters: WorkerParameters) : BaseNotifyWorker(context, workerParameters) {

    companion object Scheduler {
        // Next dayOfWeek at hour:minute; today only counts when allowToday is set and the time has not passed yet.
        fun computeTargetTime(
            dayOfWeek: DayOfWeek = DayOfWeek.SUNDAY,
            hour: Int = 9,
            minute: Int = 0,
            allowToday: Boolean = false
        ): LocalDateTime {
            val now = LocalDateTime.now()

            val target = if (now.dayOfWeek == dayOfWeek && allowToday) {
                // Only hour and minute are compared: at 09:00:40 on a Sunday with allowToday set,
                // the minute is 0, which is not more than 0, so the target is today at 09:00.
                if (now.hour > hour || (now.hour == hour && now.minute > minute)) {
                    LocalDate.now().with(TemporalAdjusters.next(dayOfWeek)).atTime(hour, minute)
                } else {
                    LocalDate.now().atTime(hour, minute)
                }
            } else {
                // With the default allowToday false, even a Sunday call returns the next Sunday.
                // Example: Friday 20:00 gives Sunday 09:00, which is 37 hours or 133200 seconds
                // later.
                LocalDate.now().with(TemporalAdjusters.next(dayOfWeek)).atTime(hour, minute)
            }


            AppLogger.info("ScheduleNotify Sunday target ${target.format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"))}")
            return target

        }
    }

    override fun buildNotification(): NotificationCompat.Builder? {
        // A missing activity_name means no notification is built and null is returned.
        val activityToLaunch = inputData.getString("activity_name") ?: return null

        val content = NotifyContent(context.getString(StringIds.notify_sunday_title), context.getString(StringIds.notify_sunday_content))

        // An activity name that cannot be resolved makes Class.forName throw
        // ClassNotFoundException.
        val intent = Intent(context, Class.forName(activityToLaunch))
        intent.putExtra("local_notify_action", "#openapp")
        intent.putExtra("notify_tracking_tag", "notify_sunday")

        // Hashing the current time string gives a request code that changes between calls, so a
        // new notification does not reuse an earlier PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toString().hashCode(),
            intent,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                0
            } else {
                PendingIntent.FLAG_IMMUTABLE
            }
        )

        // A receive event is tracked each time the notification is built.
        MainApplication.instance.eventTracker.trackNotify(NOTIFY_FROM.OFFLINE, NOTIFY_ACTION.RECEIVENTF, NOTIFY_TYPE.SUNDAY)

        // The caller gets the builder and not a finished Notification, and the channel id must
        // already be registered on Android 8 and later.
        return NotificationCompat.Builder(context, "tpnotification_channel_id")
            .setContentTitle(content.title)
            .setContentText(content.content)
            .setContentIntent(pendingIntent)


    }

    override fun onBeforeWork() {
        // activity_name is forwarded so that the next run can build its intent.
        val remoteData = Data.Builder()
            .putString("activity_name", inputData.getString("activity_name"))
            .build()
        val iWorkManager = WorkManager.getInstance(context)

        // The delay in whole seconds is measured from now to the next Sunday at 09:00.
        val duration = Duration.between(LocalDateTime.now(), computeTargetTime()).seconds

        val builder = OneTimeWorkRequest.Builder(SundayNotifyWorker::class.java).setInitialDelay(duration, TimeUnit.SECONDS)
            .setInputData(remoteData)

        // The tags are copied so that the next request can be cancelled or queried by the same
        // tags as this one.
        for (tag in tags) {
            builder.addTag(tag)
        }
        val nextRequest = builder.build()


        // This is not unique work: each call to onBeforeWork enqueues one more request.
        iWorkManager.enqueue(nextRequest)


    }

}
