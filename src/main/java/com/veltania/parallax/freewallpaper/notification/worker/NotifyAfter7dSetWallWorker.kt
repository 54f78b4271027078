/*
 * Posts a one-time reminder notification that opens a named activity, and provides a helper that
 * picks a target date and time for it. computeNextNotifyTime moves a requested time onto the next
 * matching weekday and pushes night hours to 08:00. buildNotification reads the activity class
 * name from input data, records a receive event, and returns a builder whose title and text always
 * come from the 7-day strings. The base class then adds styling and posts it. The empty hook means
 * this worker schedules no follow-up.
 */
package com.veltania.parallax.freewallpaper.notification.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.WorkerParameters
import app.core.AppLogger
import app.core.StringIds
import app.core.ViewIds
import app.notify.model.NotifyContent
import com.tp.tracking.event.NOTIFY_ACTION
import com.tp.tracking.event.NOTIFY_FROM
import com.tp.tracking.event.NOTIFY_TYPE
import com.veltania.parallax.freewallpaper.MainApplication
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

class NotifyAfter7dSetWallWorker(private val context: Context, workerParams: WorkerParameters) :
    BaseNotifyWorker(context, workerParams) {

    companion object {
        // monday = 1, sunday = 7
        fun computeNextNotifyTime(
            dayOfWeek: DayOfWeek,
            hourOfDay: Int,
            minute: Int
        ): LocalDateTime {
            // TemporalAdjusters.next always picks a date strictly after today. Example: on a
            // Monday with MONDAY and 23:30, the result is 08:00 on the day after next Monday.
            // Exactly 22:00 keeps 22:00, and 05:10 becomes 08:00 on next Monday.
            val realTarget = when (hourOfDay) {
                in 8..21 -> {
                    LocalDate.now().with(TemporalAdjusters.next(dayOfWeek)).atTime(hourOfDay, minute)
                }
                else -> {
                    if (hourOfDay >= 23 || (hourOfDay == 22 && minute > 0)) {
                        LocalDate.now().with(TemporalAdjusters.next(dayOfWeek)).atTime(8, 0)
                            .plusDays(1)
                    } else if (hourOfDay <= 7) {
                        LocalDate.now().with(TemporalAdjusters.next(dayOfWeek)).atTime(8, 0)
                    } else LocalDate.now().with(TemporalAdjusters.next(dayOfWeek))
                        .atTime(hourOfDay, minute)
                }
            }
            AppLogger.info(
                "ScheduleNotify after 7day setting ringtones success target ${
                    realTarget.format(
                        DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")
                    )
                }"
            )
            return realTarget
        }
    }

    override fun buildNotification(): NotificationCompat.Builder? {
        val launchActivityName = inputData.getString("activity_name")
        val (title, content) = when (launchActivityName) {
            else -> {
                val notifyContent = NotifyContent(
                    context.getString(StringIds.notifyAfter7dTitle),
                    context.getString(StringIds.notifyAfter7dContent)
                )
                Pair(notifyContent.title, notifyContent.content)
            }
        }
        // Without an activity name nothing is built, and the base worker reports failure.
        val intentActivity = Intent(context, Class.forName(launchActivityName ?: return null))
        intentActivity.putExtra("notify_tracking_tag", "notify_after_7d_setting_ringtone")
        val flagIntentPendingIntent =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                0
            } else PendingIntent.FLAG_IMMUTABLE
        // The request code changes with the current time, so successive notifications get separate
        // PendingIntents.
        val requestCodePendingIntent = System.currentTimeMillis().toString().hashCode()
        val pendingIntentLaunch = PendingIntent.getActivity(
            context,
            requestCodePendingIntent,
            intentActivity,
            flagIntentPendingIntent
        )

        // The receive event is logged when the builder is made, before the base class posts the
        // notification.
        MainApplication.instance
            .eventTracker.trackNotify(
                NOTIFY_FROM.OFFLINE,
                NOTIFY_ACTION.RECEIVENTF,
                NOTIFY_TYPE.SETTING_7D
            )

        return NotificationCompat.Builder(context, "tpnotification_channel_id")
            .setSmallIcon(ViewIds.icNotifySmall)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntentLaunch)
    }

    override fun onBeforeWork() {}
}
