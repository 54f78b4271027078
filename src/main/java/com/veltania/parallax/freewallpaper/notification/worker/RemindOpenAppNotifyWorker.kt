/*
 * Posts day-based reminders to open the app and chains itself to schedule the next reminder. Each
 * run's input data carries an activity name, an array of day intervals and an interval index. The
 * base doWork first calls onBeforeWork. That hook enqueues a new run with the index raised by one,
 * but only when the current index is 0, so at most one follow-up is scheduled. buildNotification
 * then picks D1 or D2 content, a tracking tag and a shortcut action from the index. It builds a
 * notification that opens the named activity with those extras.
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
import app.core.AppConfig
import app.core.AppLogger
import app.core.StringIds
import app.core.ViewIds
import app.datetime.HourClamp
import app.notify.model.NotifyContent
import com.tp.tracking.event.NOTIFY_ACTION
import com.tp.tracking.event.NOTIFY_FROM
import com.tp.tracking.event.NOTIFY_TYPE
import com.veltania.parallax.freewallpaper.MainApplication
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

class RemindOpenAppNotifyWorker(private val context: Context, workerParams: WorkerParameters) :
    BaseNotifyWorker(context, workerParams) {

    companion object

    /**
     * Both contents are resolved from string resources when the worker is constructed; D1 also
     * serves as the fallback for unknown indexes and null text.
     */
    private val contentD1NotOpen = NotifyContent(
        context.getString(StringIds.notifyD1Title),
        context.getString(StringIds.notifyD1Content)
    )

    private val contentD2NotOpen = NotifyContent(
        context.getString(StringIds.notifyD2Title),
        context.getString(StringIds.notifyD2Content)
    )

    override fun buildNotification(): NotificationCompat.Builder? {
        val launchActivityName = inputData.getString("activity_name") ?: return null
        val intervalIndex: Int = inputData.getInt("interval_index", 0)
        val notifyAction: String
        val notifyTrackingTag: String
        // Indexes 0 and 1 log a receive event with type D1 or D2. Any other index reuses the D1
        // text with the "#openapp" action and logs nothing.
        var (title, content) = when (intervalIndex) {
            0 -> {
                var notifyContent = contentD1NotOpen
                notifyAction = AppConfig.ShortcutTarget.TO_NEW_RING.value
                MainApplication.instance
                    .eventTracker
                    .trackNotify(
                        NOTIFY_FROM.OFFLINE,
                        NOTIFY_ACTION.RECEIVENTF,
                        NOTIFY_TYPE.D1
                    )
                notifyTrackingTag = "notify_d1"
                Pair(notifyContent.title, notifyContent.content)
            }
            1 -> {
                var notifyContent = contentD2NotOpen
                notifyAction = AppConfig.ShortcutTarget.TO_TOP_DOWN.value
                MainApplication.instance
                    .eventTracker
                    .trackNotify(
                        NOTIFY_FROM.OFFLINE,
                        NOTIFY_ACTION.RECEIVENTF,
                        NOTIFY_TYPE.D2
                    )
                notifyTrackingTag = "notify_d2"
                Pair(notifyContent.title, notifyContent.content)
            }
            else -> {
                var notifyContent = contentD1NotOpen
                notifyAction = "#openapp"
                notifyTrackingTag = "notify_unknow_tag"
                Pair(notifyContent.title, notifyContent.content)
            }
        }

        // Falls back to the D1 strings when the chosen content has a null title or text.
        title = title ?: contentD1NotOpen.title
        content = content ?: contentD1NotOpen.content
        val intentActivity = Intent(applicationContext, Class.forName(launchActivityName))
        intentActivity.setFlags(
            android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                or android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
                or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        intentActivity.putExtra("notificationIntentKey", true)
        intentActivity.putExtra("notify_tracking_tag", notifyTrackingTag)
        intentActivity.putExtra("local_notify_action", notifyAction)
        // PendingIntent matching compares the intent action, so a unique action keeps each
        // reminder's PendingIntent separate even though the request code is always 11.
        intentActivity.action = System.currentTimeMillis().toString()
        // Before Android 12, FLAG_UPDATE_CURRENT refreshes the extras on a matching PendingIntent;
        // Android 12 and later require a mutability flag.
        val flagOldSdk =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_IMMUTABLE
        val pendingIntentStartApp = PendingIntent.getActivity(
            applicationContext,
            11,
            intentActivity,
            flagOldSdk
        )

        return NotificationCompat.Builder(context, "tpnotification_channel_id")
            .setSmallIcon(ViewIds.icNotifySmall)
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setPriority(0)
            .setAutoCancel(true)
            .setContentIntent(pendingIntentStartApp)
    }

    // Schedules the next reminder; stops after the second one
    override fun onBeforeWork() {
        // Without an intervals array no follow-up is scheduled.
        inputData.getLongArray("intervals")?.let { intervals ->
            val currentIntervalIndex: Int = inputData.getInt("interval_index", 0)
            val nextIntervalIndex: Int = currentIntervalIndex + 1
            // The wait for the next reminder comes from the next index, capped at the last
            // element. Example: intervals [1, 2] with index 0 give next index 1 and a target two
            // days from now.
            var interval = intervals[minOf(nextIntervalIndex, intervals.size - 1)]
            // Index 1 and above stop here, so a run at index 1 enqueues nothing.
            if (nextIntervalIndex > 1) {
                AppLogger.info("Stop ScheduleNotify open app target index = ${nextIntervalIndex}")
                return
            }
            var target = LocalDateTime.now().plusDays(interval)
            // Targets from 22:00 to 23:59 move to 08:00 the next day, and targets before 08:00
            // move to 08:00 the same day. For example, 23:15 becomes 08:00:00 tomorrow.
            if (target.hour in 22 until 24)
                target = target.plusDays(1).withHour(8).withMinute(0).withSecond(0)
            else if (target.hour in 0 until 8)
                target = target.withHour(8).withMinute(0).withSecond(0)
            target = HourClamp.clampHour(target)
            // The follow-up inherits the activity name and intervals, so buildNotification and
            // this hook see the same setup on the next run.
            val data = Data.Builder()
                .putString("activity_name", inputData.getString("activity_name"))
                .putLongArray("intervals", intervals)
                .putInt("interval_index", nextIntervalIndex)
                .build()
            AppLogger.info("ScheduleNotify openApp D1-> D2 target ${target.format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"))}")
            // The follow-up starts after the whole number of seconds from now to the computed
            // target.
            WorkManager.getInstance(context)
                .enqueue(
                    OneTimeWorkRequest.Builder(
                        RemindOpenAppNotifyWorker::class.java
                    )
                        .setInitialDelay(
                            Duration.between(LocalDateTime.now(), target).seconds,
                            TimeUnit.SECONDS
                        )
                        .setInputData(data).also { request ->
                            tags.forEach {
                                // Existing tags are copied to the new request, except that any tag
                                // starting with "time#" is replaced by the new target formatted to
                                // the minute.
                                if (it.startsWith("time#")) request.addTag(
                                    target.format(
                                        DateTimeFormatter.ofPattern("'time#'dd-MM-yyyy HH:mm")
                                    )
                                )
                                else request.addTag(it)
                            }
                        }
                        .build()
                )
        }
    }
}
