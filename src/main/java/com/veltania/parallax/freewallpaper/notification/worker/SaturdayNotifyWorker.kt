/*
 * A worker that builds a Saturday reminder notification and, in onBeforeWork, enqueues the next
 * run for the coming Saturday at 09:00. The Scheduler companion computes the target time, and
 * onBeforeWork turns it into a delay for a one-time WorkManager request. That request carries this
 * run's activity_name and tags forward, so the weekly schedule is a chain of one-time requests
 * rather than a periodic one. buildNotification reads the same activity_name to decide which
 * activity the notification opens.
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

class SaturdayNotifyWorker(private val context: Context, workerParameters: WorkerParameters) : BaseNotifyWorker(context, workerParameters) {


    companion object Scheduler {
        // Next dayOfWeek at hour:minute; today only counts when allowToday is set and the time has not passed yet.
        fun computeTargetTime(
            dayOfWeek: DayOfWeek = DayOfWeek.SATURDAY,
            hour: Int = 9,
            minute: Int = 0,
            allowToday: Boolean = false
        ): LocalDateTime {
            // now and the two LocalDate.now() calls below are each read separately, so a call made
            // just at midnight can mix two different days.
            val now = LocalDateTime.now()

            val target = if (now.dayOfWeek == dayOfWeek && allowToday) {
                // "Passed" is judged by hour and minute only: with allowToday set, at 08:30 on a
                // Saturday the hour is 8, which is not more than 9, so the target is today at
                // 09:00.
                if (now.hour > hour || (now.hour == hour && now.minute > minute)) {
                    LocalDate.now().with(TemporalAdjusters.next(dayOfWeek)).atTime(hour, minute)
                } else {
                    LocalDate.now().atTime(hour, minute)
                }
            } else {
                // TemporalAdjusters.next is strictly after today, so on a Saturday with allowToday
                // false the target is the Saturday seven days ahead. Example: Wednesday 14:00
                // gives Saturday 09:00, which is 67 hours ahead.
                LocalDate.now().with(TemporalAdjusters.next(dayOfWeek)).atTime(hour, minute)
            }

            AppLogger.info("ScheduleNotify Saturday target ${target.format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"))}")
            return target

        }
    }

    override fun buildNotification(): NotificationCompat.Builder? {
        // Without an activity_name in the input data, no notification is built and null is
        // returned.
        val activityToLaunch = inputData.getString("activity_name") ?: return null

        val content = NotifyContent(context.getString(StringIds.notify_saturday_title), context.getString(StringIds.notify_saturday_content))

        // Class.forName throws ClassNotFoundException if the stored name does not resolve to a
        // class.
        val intent = Intent(context, Class.forName(activityToLaunch))
        intent.putExtra("local_notify_action", "#openapp")
        intent.putExtra("notify_tracking_tag", "notify_friday")
        // The request code is a hash of the current millisecond string, so calls made at different
        // times usually get distinct PendingIntents instead of overwriting one shared intent.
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

        // The receive event is recorded when the notification is built, not when it is shown or
        // tapped.
        MainApplication.instance.eventTracker.trackNotify(NOTIFY_FROM.OFFLINE, NOTIFY_ACTION.RECEIVENTF, NOTIFY_TYPE.SATURDAY)

        // The builder is returned unbuilt, and the channel id must already exist on Android 8 and
        // later for the notification to appear.
        return NotificationCompat.Builder(context, "tpnotification_channel_id")
            .setContentTitle(content.title)
            .setContentText(content.content)
            .setContentIntent(pendingIntent)


    }

    override fun onBeforeWork() {
        // Only activity_name is copied into the next request, so any other input keys are dropped
        // after the first run.
        val remoteData = Data.Builder()
            .putString("activity_name", inputData.getString("activity_name"))
            .build()
        val iWorkManager = WorkManager.getInstance(context)

        // Duration.seconds truncates, so from Wednesday 14:00 the delay is 241200 seconds.
        val duration = Duration.between(LocalDateTime.now(), computeTargetTime()).seconds

        val builder = OneTimeWorkRequest.Builder(SaturdayNotifyWorker::class.java).setInitialDelay(duration, TimeUnit.SECONDS)
            .setInputData(remoteData)

        // The copied tags let code that cancels or queries by tag reach the whole chain, not just
        // the current request.
        for (tag in tags) {
            builder.addTag(tag)
        }

        val nextRequest = builder.build()


        // A plain enqueue is not unique work, so each call to onBeforeWork adds another pending
        // request.
        iWorkManager.enqueue(nextRequest)


    }

}
