package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

/**
 * The one listener of every ad placement (native, banner, interstitial): each screen overrides
 * the events it needs. onAdLoadFailed and onAdOpened are the names some screens use for
 * onAdFailedToLoad and onAdShowed.
 */
interface NativeAdCallback {
    fun onAdLoaded(data: AdData) {}
    fun onAdFailedToLoad(error: LoadAdError) = onAdLoadFailed(error)
    fun onAdLoadFailed(error: LoadAdError) {}
    fun onAdShowed() = onAdOpened()
    fun onAdOpened() {}
    fun onAdImpression() {}
    fun onAdClicked() {}
    fun onAdFailedToShow(error: AdError) {}
    fun onAdClose() {}
    fun onAdCompleted() {}
}
