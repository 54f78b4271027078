/*
 * Turns each received Firebase Cloud Messaging message into a local notification that opens
 * SplashActivity in a new task with the old task cleared. The title and body come from the
 * message's notification part. A fixed PendingIntent request code and a fixed notification id mean
 * a newer message replaces the earlier one. onNewToken only calls the superclass.
 */
package com.veltania.parallax.freewallpaper.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import app.core.AppLogger
import app.core.ViewIds
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.veltania.parallax.freewallpaper.ui.splash.SplashActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {


    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // With request code 0 and FLAG_UPDATE_CURRENT, one PendingIntent is reused and updated for
        // every message.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        AppLogger.info("received message: $message")
        val notification = NotificationCompat.Builder(this, "fcmnotification_channel_id")
            .setSmallIcon(ViewIds.ic_stat_ic_notification)
            .setLargeIcon(BitmapFactory.decodeResource(resources, ViewIds.ic_logo_app))
            .setContentTitle(message.notification?.title)
            .setContentText(message.notification?.body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()


        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Id 0 is fixed, so each new message replaces the notification from the previous one.
        notificationManager.notify(0, notification)
    }

}
