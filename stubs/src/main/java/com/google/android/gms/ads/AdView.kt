// Stand-in for Google Mobile Ads' banner view (play-services-ads, not served): a load shows the
// placeholder ("Ad" on a solid shape); the impression is reported once the loaded view is on screen.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adSize: AdSize? = null
    var adListener: AdListener = object : AdListener() {}
    val responseInfo: ResponseInfo? = null
    private var loaded = false
    private var impressed = false

    /** The stand-in earns nothing: the listener is never called. */
    fun setOnPaidEventListener(listener: OnPaidEventListener?) {}

    fun loadAd(request: AdRequest) = AdsStandIn.load({ adListener.onAdFailedToLoad(it) }) {
        removeAllViews()
        addView(AdsStandIn.placeholder(context).apply { setOnClickListener { adListener.onAdClicked() } })
        loaded = true
        adListener.onAdLoaded()
        if (isAttachedToWindow) impression()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loaded) impression()
    }

    private fun impression() {
        if (!impressed) {
            impressed = true
            adListener.onAdImpression()
        }
    }

    fun destroy() = removeAllViews()
}
