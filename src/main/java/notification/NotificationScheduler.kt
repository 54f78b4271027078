/*
 * Schedules the app's local reminder notifications through WorkManager and creates its
 * notification channels. Each request builder reads the current time and gets a target moment from
 * a worker class or from its own rules. It turns the gap into an initial delay in seconds and tags
 * the request with a 'time#' label of that moment. The public entry points launch IO coroutines
 * that check or cancel already enqueued work by tag before they enqueue anything. The shared
 * 'local_notify' tag ties the reminder, Saturday and Sunday requests together, so they can be
 * queried and cancelled as a group, and the showNotification preference decides whether anything
 * is scheduled at all.
 */
package notification

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.await
import app.core.AppLogger
import app.core.StringIds
import app.datetime.HourClamp
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.notification.worker.BaseNotifyWorker
import com.veltania.parallax.freewallpaper.notification.worker.NotifyAfter7dSetWallWorker
import com.veltania.parallax.freewallpaper.notification.worker.RemindOpenAppNotifyWorker
import com.veltania.parallax.freewallpaper.notification.worker.SaturdayNotifyWorker
import com.veltania.parallax.freewallpaper.notification.worker.SundayNotifyWorker
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object NotificationScheduler {

    @JvmStatic
    fun cancelLocalNotifications(context: Context) {
        cancelLocalWork(context)
    }

    // Drops every queued local notification once too many have piled up.
    private suspend fun checkJobEnqueued(context: Context) {
        val workManager = WorkManager.getInstance(context)

        val query = WorkQuery.Builder.fromTags(listOf("local_notify"))
            .addStates(listOf(WorkInfo.State.ENQUEUED))
            .build()
        val enqueuedInfos = workManager.getWorkInfos(query).await()

        // With 80 or more ENQUEUED requests carrying the tag, all of them are cancelled, not only
        // the excess; 79 leaves the queue untouched. A null result counts as nothing enqueued.
        if (enqueuedInfos != null && enqueuedInfos.size >= 80) {
            workManager.cancelAllWorkByTag("local_notify")
        }
    }

    @JvmStatic
    fun cancelLocalWork(context: Context) {
        WorkManager.getInstance(context).cancelAllWorkByTag("local_notify")
    }

    /**
     * Builds but does not enqueue a one-shot Saturday request, passing the activity class name to
     * the worker as input data. Unlike buildSundayRequest, it adds no 'local_notify' tag here;
     * scheduleNotify adds that tag before enqueuing.
     */
    private fun buildSaturdayRequest(clazz: Class<out Activity>): OneTimeWorkRequest.Builder {
        val input = Data.Builder().apply {
            putString("activity_name", clazz.name)
        }.build()

        val targetTime = SaturdayNotifyWorker.computeTargetTime(allowToday = true)

        // Duration.seconds truncates to whole seconds. A target earlier than now gives a negative
        // delay.
        val delaySecond = java.time.Duration.between(java.time.LocalDateTime.now(), targetTime).seconds

        val timeTag = targetTime.format(java.time.format.DateTimeFormatter.ofPattern("'time#'dd-MM-yyyy HH:mm"))

        return OneTimeWorkRequestBuilder<SaturdayNotifyWorker>()
            .setInitialDelay(delaySecond, java.util.concurrent.TimeUnit.SECONDS)
            .addTag(timeTag)
            .setInputData(input)
    }

    private fun buildNotifyAfter7dRequest(clazz: Class<out Activity>): OneTimeWorkRequest.Builder {
        val input = Data.Builder().apply {
            putString("activity_name", clazz.name)
        }.build()

        val now = java.time.LocalDateTime.now()
        // The target is computed from the current day of week, hour and minute. Now is read again
        // below for the delay, so the two readings can differ by the time this computation takes.
        val targetTime = NotifyAfter7dSetWallWorker.computeNextNotifyTime(
            now.dayOfWeek,
            now.hour,
            now.minute
        )

        val delaySecond =
            java.time.Duration.between(java.time.LocalDateTime.now(), targetTime).seconds

        val timeTag = targetTime.format(
            java.time.format.DateTimeFormatter.ofPattern(
                "'time#'dd-MM-yyyy HH:mm"
            )
        )

        return OneTimeWorkRequestBuilder<NotifyAfter7dSetWallWorker>()
            .setInitialDelay(delaySecond, java.util.concurrent.TimeUnit.SECONDS)
            .addTag("notify_after_7d_setting_ringtone")
            .addTag(timeTag)
            .setInputData(input)
    }

    private fun buildSundayRequest(clazz: Class<out Activity>): OneTimeWorkRequest.Builder {
        val input = Data.Builder().apply {
            putString("activity_name", clazz.name)
        }.build()

        val targetTime = SundayNotifyWorker.computeTargetTime(allowToday = true)

        val delaySecond = java.time.Duration.between(LocalDateTime.now(), targetTime).seconds

        val timeTag = targetTime.format(java.time.format.DateTimeFormatter.ofPattern("'time#'dd-MM-yyyy HH:mm"))

        return OneTimeWorkRequestBuilder<SundayNotifyWorker>()
            .setInitialDelay(delaySecond, java.util.concurrent.TimeUnit.SECONDS)
            .addTag(timeTag)
            .addTag("local_notify")
            .setInputData(input)
    }

    /**
     * Picks a builder by exact worker class. RemindOpenApp gets intervals of 1 and 1. Saturday and
     * Sunday are skipped when an ENQUEUED request already carries the worker's class name as a
     * tag. Any other class yields null. The work runs on its own IO coroutine and this method
     * returns at once, so callers get no completion signal.
     */
    @JvmStatic
    fun <T : BaseNotifyWorker> scheduleNotify(
        context: Context,
        clazz: Class<out Activity>,
        workerClazz: Class<T>,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val appLogger=AppLogger
            appLogger.info("ScheduleNotify scheduling $workerClazz")
            val workManager = WorkManager.getInstance(context)
            val workRequestBuilder: OneTimeWorkRequest.Builder? = when (workerClazz) {
                RemindOpenAppNotifyWorker::class.java -> buildRemindOpenAppRequest(clazz, intervals = longArrayOf(1, 1))

                SaturdayNotifyWorker::class.java -> {
                    val query = WorkQuery.Builder.fromTags(listOf(workerClazz.name))
                        .addStates(listOf(WorkInfo.State.ENQUEUED))
                        .build()
                    val enqueuedInfos = workManager.getWorkInfos(query).await()
                    enqueuedInfos.forEach { existingInfo ->
                        if (existingInfo.tags.contains(workerClazz.name)) {
                            appLogger.info("ScheduleNotify Saturday already enqueued ${existingInfo.tags}")
                            // return@launch leaves the whole coroutine, so on this path nothing is
                            // cancelled or enqueued.
                            return@launch
                        }
                    }
                    buildSaturdayRequest(clazz)
                }

                SundayNotifyWorker::class.java -> {
                    val query = WorkQuery.Builder.fromTags(listOf(workerClazz.name))
                        .addStates(listOf(WorkInfo.State.ENQUEUED))
                        .build()
                    val enqueuedInfos = workManager.getWorkInfos(query).await()
                    enqueuedInfos.forEach { existingInfo ->
                        if (existingInfo.tags.contains(workerClazz.name)) {
                            appLogger.info("ScheduleNotify SUNDAY already enqueued ${existingInfo.tags}")
                            return@launch
                        }
                    }
                    buildSundayRequest(clazz)
                }

                else -> null
            }

            // The overflow check and the cancel by class-name tag both run before the null check.
            // An unrecognised worker class therefore still clears work tagged with its name before
            // the early return below.
            checkJobEnqueued(context)
            workManager.cancelAllWorkByTag(workerClazz.name)
            delay(500L)
            if (workRequestBuilder == null) return@launch
            // Every request enqueued from here gets the 'local_notify' tag, which the group
            // queries and cancellations depend on.
            val workRequest = workRequestBuilder
                .addTag("")
                .addTag("local_notify")
                .build()
            workManager.enqueue(workRequest).result.await()
            appLogger.info("ScheduleNotify scheduled $workerClazz")
        }
    }

    /**
     * With notifications off, existing 7-day requests are cancelled and nothing is scheduled.
     * Otherwise any enqueued 7-day request is cancelled first, and a new one is enqueued only when
     * enqueue is true, so passing false just clears the pending one.
     */
    @JvmStatic
    fun scheduleNotify7dAfterSettingWall(
        context: Context,
        clazz: Class<out Activity>,
        enqueue: Boolean
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            if (!MainApplication.instance.primaryPreferences.showNotification) {
                WorkManager.getInstance(context)
                    .cancelAllWorkByTag("notify_after_7d_setting_ringtone")
                return@launch
            }
            val workManager = WorkManager.getInstance(context)
            val query = WorkQuery.Builder.fromTags(listOf("notify_after_7d_setting_ringtone"))
                .addStates(listOf(WorkInfo.State.ENQUEUED))
                .build()
            val enqueuedInfos = workManager.getWorkInfos(query).await()
            // The cancel works by tag, so its first call removes every matching request. It is
            // then repeated once for each remaining matching entry in the list.
            enqueuedInfos.forEach {
                if (it.tags.contains("notify_after_7d_setting_ringtone")) {
                    AppLogger.info("cancel ScheduleNotify NotifyAfter7Day Setting ringtone already enqueued ${it.tags}")
                    WorkManager.getInstance(context)
                        .cancelAllWorkByTag("notify_after_7d_setting_ringtone")
                }
            }

            if (enqueue) {
                val workRequest = buildNotifyAfter7dRequest(clazz).addTag("notify_after_7d_setting_ringtone").build()
                val op = workManager.enqueue(workRequest)
                op.result.await()
                AppLogger.info("ScheduleNotify scheduled NotifyAfter7Day Setting ringtone ")
            }
        }
    }

    /**
     * The preference check and the tag-wide cancel run synchronously on the caller's thread. On an
     * IO coroutine, each request still seen as ENQUEUED under 'local_notify' is then cancelled by
     * id, waiting on each operation in turn. After that the open time is stored in milliseconds
     * and the three workers are scheduled.
     */
    @JvmStatic
    fun scheduleNotifyWhenOpenApp(
        context: Context,
        clazz: Class<out Activity>
    ) {
        val wallpaperPreferences = MainApplication.instance.primaryPreferences
        if (!wallpaperPreferences.showNotification) {
            cancelLocalWork(context)
            return
        }
        AppLogger.info("ScheduleNotify scheduleNotifyWhenOpenApp")
        cancelLocalWork(context)
        CoroutineScope(Dispatchers.IO).launch {
            val workManager = WorkManager.getInstance(context)
            val query = WorkQuery.Builder.fromTags(listOf("local_notify"))
                .addStates(listOf(WorkInfo.State.ENQUEUED))
                .build()
            val enqueuedInfos = workManager.getWorkInfos(query).await()
            enqueuedInfos.forEach {
                AppLogger.info("ScheduleNotify running: ${it.tags}")
                val op = workManager.cancelWorkById(it.id)
                op.result.await()
                AppLogger.info("ScheduleNotify cancelled ${it.tags}")
            }
            wallpaperPreferences.lastOpenTimeScheduleNotify = System.currentTimeMillis()
            // Each scheduleNotify call launches its own coroutine, so these three run concurrently
            // in no fixed order.
            scheduleNotify(context, clazz, RemindOpenAppNotifyWorker::class.java)
            scheduleNotify(context, clazz, SaturdayNotifyWorker::class.java)
            scheduleNotify(context, clazz, SundayNotifyWorker::class.java)
        }
    }

    /**
     * The target is now plus intervals[0] days, moved out of the night. With intervals[0] = 1, a
     * call at 22:30 gives 22:30 the next day, which becomes 08:00 on the day after that. A call at
     * 03:15 gives 03:15 the next day, which becomes 08:00 that same day. A call at 14:00 stays at
     * 14:00 the next day. HourClamp.clampHour then gets the final say. Only intervals[0] shapes
     * the delay; the whole array and index 0 are handed to the worker as input.
     */
    private fun buildRemindOpenAppRequest(
        clazz: Class<out Activity>,
        intervals: LongArray
    ): OneTimeWorkRequest.Builder {
        var delayDay = LocalDateTime.now()

        var new = delayDay.plusDays(intervals[0])
        val newHour = new.hour
        // Late evening and night times move to 8:00.
        if (newHour in 22..23) {
            new = new
                .plusDays(1)
                .withHour(8)
                .withMinute(0)
                .withSecond(0)
        } else if (newHour in 0..7) {
            new = new
                .withHour(8)
                .withMinute(0)
                .withSecond(0)
        }
        new = HourClamp.clampHour(new)

        AppLogger.info(
            "ScheduleNotify RemindOpenApp already enqueued ${
                new.format(
                    DateTimeFormatter.ofPattern(
                        "'time#'dd-MM-yyyy HH:mm"
                    )
                )
            }"
        )

        var input = Data.Builder().apply {
            putString("activity_name", clazz.name)
            putLongArray("intervals", intervals)
            putInt("interval_index", 0)
        }.build()

        return OneTimeWorkRequestBuilder<RemindOpenAppNotifyWorker>()
            .setInitialDelay(
                java.time.Duration.between(delayDay, new).seconds,
                java.util.concurrent.TimeUnit.SECONDS
            )
            .addTag(new.format(DateTimeFormatter.ofPattern("'time#'dd-MM-yyyy HH:mm")))
            .setInputData(input)

    }

    /**
     * Runs only on the first app open. firstOpenApp is cleared before the version check, so on
     * devices below API 26 (Android O) the flag is still used up and later calls create no
     * channels. On API 26 and above, it creates one high-importance channel and one
     * default-importance channel, each described by its own name string.
     */
    fun createNotificationChannels(context: Context) {
        val wallpaperPreferences = MainApplication.instance.primaryPreferences
        if (!wallpaperPreferences.firstOpenApp) return
        wallpaperPreferences.firstOpenApp = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "fcmnotification_channel_id",
                context.getString(StringIds.fcmChannelName),
                NotificationManager.IMPORTANCE_HIGH
            )

            val channel2 = NotificationChannel(
                "tpnotification_channel_id",
                context.getString(StringIds.tpChannelName),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel2.setDescription(context.getString(StringIds.tpChannelName))
            channel.setDescription(context.getString(StringIds.fcmChannelName))


            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel2)
            manager.createNotificationChannel(channel)
        }
    }
}
