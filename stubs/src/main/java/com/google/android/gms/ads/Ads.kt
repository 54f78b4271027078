// Stand-in for Google Mobile Ads (play-services-ads, not served): the request, error, listener and
// value types the app's ad code calls. See AdsStandIn.kt for the behaviour.
package com.google.android.gms.ads

import android.content.Context

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String, val cause: AdError?, val responseInfo: ResponseInfo?) :
    AdError(code, message, domain)

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val LARGE_BANNER = AdSize(320, 100)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)

        /**
         * Height is fixed at 50 here whatever the device or width, while the real SDK computes an
         * adaptive height for the given width.
         */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

class AdValue(val valueMicros: Long, val currencyCode: String)

fun interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}

class ResponseInfo(val loadedAdapterResponseInfo: AdapterResponseInfo?)

class AdapterResponseInfo(val adSourceName: String)

class VideoOptions private constructor() {
    class Builder {
        fun setStartMuted(startMuted: Boolean) = this
        fun build() = VideoOptions()
    }
}

class VideoController {
    var videoLifecycleCallbacks: VideoLifecycleCallbacks? = null

    abstract class VideoLifecycleCallbacks {
        open fun onVideoEnd() {}
    }
}

/** The placeholder's media: an image (a solid shape), never a video. */
class MediaContent internal constructor() {
    val videoController = VideoController()
    fun hasVideoContent() = false
}

object MobileAds {
    /**
     * Does nothing in this stub, unlike the real SDK, which starts its initialization.
     */
    @JvmStatic
    fun initialize(context: Context) {}
}
