// Stand-in for Google Mobile Ads' native ad loader (play-services-ads, not served): a load hands the
// native-ad listener a placeholder NativeAd (headline "Ad", a solid icon), or fails (AdsStandIn.failLoads).
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(private val builder: Builder) {
    fun loadAd(request: AdRequest) = AdsStandIn.load({ builder.adListener.onAdFailedToLoad(it) }) {
        builder.nativeListener?.onNativeAdLoaded(NativeAd(builder.adListener))
    }

    class Builder(context: Context, adUnitId: String) {
        internal var nativeListener: NativeAd.OnNativeAdLoadedListener? = null
        internal var adListener: AdListener = object : AdListener() {}

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeListener = listener }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(this)
    }
}
