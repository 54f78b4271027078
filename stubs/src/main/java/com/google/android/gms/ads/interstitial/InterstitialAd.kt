// Stand-in for Google Mobile Ads' interstitial (play-services-ads, not served): a load hands back a
// placeholder ad (or fails, AdsStandIn.failLoads); show() reports shown and impression, and the
// placeholder closes itself on the next main-looper turn (dismissed). An ad shows once.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdsStandIn
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    fun show(activity: Activity) {
        shown = AdsStandIn.show(shown, fullScreenContentCallback)
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            AdsStandIn.load(callback::onAdFailedToLoad) { callback.onAdLoaded(InterstitialAd(adUnitId)) }
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
