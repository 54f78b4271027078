package app

import android.content.Context
import com.facebook.FacebookSdk

/** Starts the outside SDKs that tracking sends through, once per process. */
object AppComponentFactory {
    @Suppress("DEPRECATION")
    fun initialize(context: Context) {
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(context.applicationContext)
    }
}
