// Stand-in for Google Mobile Ads' native ad types (play-services-ads, not served). The placeholder ad
// has the headline "Ad", a solid-colour icon and image media, no other assets; its impression is reported
// once its NativeAdView is on screen, a click on the call-to-action view reports a click.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoOptions

class NativeAd internal constructor(private val listener: AdListener) {
    val headline: String? = "Ad"
    val body: String? = null
    val callToAction: String? = null
    val price: String? = null
    val advertiser: String? = null
    val starRating: Double? = null
    val icon: Image? = Image(ColorDrawable(Color.LTGRAY))
    val mediaContent: MediaContent? = MediaContent()
    private var impressed = false

    internal fun impression() {
        if (!impressed) {
            impressed = true
            listener.onAdImpression()
        }
    }

    internal fun click() = listener.onAdClicked()

    /**
     * Empty here; the real destroy releases the ad's resources.
     */
    fun destroy() {}

    class Image(val drawable: Drawable?)

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        /**
         * The video options are ignored in this stub, while the real builder applies them to the
         * native ad.
         */
        fun setVideoOptions(videoOptions: VideoOptions) = this
        fun build() = NativeAdOptions()
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mediaContent: MediaContent? = null
        set(value) {
            field = value
            // Only paints a grey background, whereas the real MediaView renders the given media
            // content.
            setBackgroundColor(Color.LTGRAY)
        }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mediaView: MediaView? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var priceView: View? = null
    var starRatingView: View? = null
    var advertiserView: View? = null
    var nativeAd: NativeAd? = null
        set(value) {
            field = value
            callToActionView?.setOnClickListener { value?.click() }
            if (isAttachedToWindow) value?.impression()
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        nativeAd?.impression()
    }
}
