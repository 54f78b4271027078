// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): the real one needs a Firebase
// project (google-services.json) and Google's servers, neither of which this build has. It answers as a
// service that can't be reached here does: every fetch fails, nothing is activated, and getString gives the
// static default the real one gives for an unknown key ("": the code sets no defaults).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseRemoteConfig private constructor() {
    fun fetchAndActivate(): Task<Boolean> = Tasks.forException(IOException("Remote Config service unreachable"))

    fun getString(key: String) = ""

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance() = shared
    }
}
