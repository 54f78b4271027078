package adutils

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize

/** Builds the ad requests and banner sizes the loaders use. */
object AdTypeResolver {
    fun defaultAdRequest(): AdRequest = AdRequest.Builder().build()

    /** The request for the given request data; the SDK here takes no extras, so it is the default one. */
    fun adRequestFrom(data: String): AdRequest = defaultAdRequest()

    /** Adaptive: the anchored adaptive size for the screen width; otherwise the standard banner. */
    fun getAdSize(activity: Activity, adaptive: Boolean, bannerType: Int): AdSize {
        if (!adaptive) return AdSize.BANNER
        val metrics = activity.resources.displayMetrics
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (metrics.widthPixels / metrics.density).toInt())
    }
}
