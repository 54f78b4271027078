// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the real one needs a
// Firebase project (google-services.json) and Google's servers, neither of which this build has. The token
// is one this stand-in makes itself (random, UUID-based) per process; no message ever arrives from outside:
// a test builds a RemoteMessage from a Bundle (the real "gcm.n.title"/"gcm.n.body" keys, other keys = data)
// and hands it to the service's onMessageReceived.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val tokenValue = UUID.randomUUID().toString()

    val token: Task<String>
        get() = Tasks.forResult(tokenValue)

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance() = shared
    }
}

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}
    open fun onNewToken(token: String) {}
    override fun onBind(intent: Intent?): IBinder? = null
}

class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String>
        get() = bundle.keySet().filterNot { it.startsWith("gcm.") || it.startsWith("google.") }
            .associateWith { bundle.getString(it).orEmpty() }

    val notification: Notification?
        get() = if (bundle.keySet().any { it.startsWith("gcm.n.") })
            Notification(bundle.getString("gcm.n.title"), bundle.getString("gcm.n.body")) else null

    class Notification(val title: String?, val body: String?)

    override fun toString() = "RemoteMessage(data=$data, title=${notification?.title}, body=${notification?.body})"
}
