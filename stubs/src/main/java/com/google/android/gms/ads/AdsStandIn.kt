// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which Maven Central does not
// serve with its dependencies. Not the real SDK: no network, no fetched art. A load answers on the main
// looper with a placeholder ad (a solid shape and the word "Ad"); the paid-event listener is never called.
// AdsStandIn.failLoads = true (a test's own switch) makes every load fail with LoadAdError 3 "No fill.".
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView

object AdsStandIn {
    /** Read when a load starts; kept across tests of one Robolectric sandbox, so reset it after use. */
    @JvmStatic var failLoads = false

    internal const val DOMAIN = "com.google.android.gms.ads"

    internal fun load(onFail: (LoadAdError) -> Unit, onLoaded: () -> Unit) {
        val fail = failLoads
        Handler(Looper.getMainLooper()).post {
            if (fail) onFail(LoadAdError(3, "No fill.", DOMAIN, null, null)) else onLoaded()
        }
    }

    internal fun placeholder(context: Context): View = TextView(context).apply {
        text = "Ad"
        gravity = Gravity.CENTER
        setBackgroundColor(Color.LTGRAY)
    }

    /** A full-screen placeholder closes itself right after it shows. Returns the ad's new "shown" state. */
    internal fun show(shown: Boolean, callback: FullScreenContentCallback?): Boolean {
        if (shown) {
            callback?.onAdFailedToShowFullScreenContent(AdError(1, "The ad has already been shown.", DOMAIN))
        } else {
            callback?.onAdShowedFullScreenContent()
            callback?.onAdImpression()
            Handler(Looper.getMainLooper()).post { callback?.onAdDismissedFullScreenContent() }
        }
        return true
    }
}
