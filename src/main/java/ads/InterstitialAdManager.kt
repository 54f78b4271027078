/*
 * Keeps one manager per placement key in a companion map, so every caller using the same key
 * shares one cached ad and one loading flag. loadAd fills the cache, show hands the cached ad to
 * the SDK and empties the cache, and loadAndShow chains the two. All callers of a key therefore
 * draw from a single ad: whichever caller shows it first uses it up.
 */
package ads

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.AdData
import app.ads.NativeAdCallback
import app.consent.ConsentManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import adutils.AdTypeResolver

/**
 * One interstitial per placement key ("inter_theme", "inter_back_detail", …). An ad is loaded
 * (only with consent), kept until shown once, and shown only while the screen is started; when
 * none is ready, show reports onAdFailedToShow, so the screen goes on, and loads one for next time.
 */
class InterstitialAdManager private constructor(val key: String) {
    private var ad: InterstitialAd? = null
    private var loading = false

    fun loadAd(context: Context, callback: NativeAdCallback?) {
        // A cached ad is reported as loaded at once, and no new request is made.
        ad?.let { callback?.onAdLoaded(AdData.AdFormats.Interstitial(it)); return }
        // The context must be an Activity, because the consent check is built from it. While a
        // load is running, a second call fails at once instead of waiting, so only the first
        // caller hears the result of that load.
        if (loading || !ConsentManager.FACTORY.create(context as Activity).hasConsent(context)) {
            callback?.onAdFailedToLoad(LoadAdError(0, "The interstitial $key cannot be loaded now.", "ads", null, null))
            return
        }
        // The flag is cleared in both SDK callbacks below, so a later call can load again whether
        // this load succeeds or fails.
        loading = true
        InterstitialAd.load(context, AdUnitIds.interstitialId, AdTypeResolver.defaultAdRequest(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                loading = false
                this@InterstitialAdManager.ad = ad
                callback?.onAdLoaded(AdData.AdFormats.Interstitial(ad))
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                loading = false
                callback?.onAdFailedToLoad(error)
            }
        })
    }

    fun show(activity: Activity, lifecycleOwner: LifecycleOwner, callback: NativeAdCallback) {
        // The local copy lets the null check smart-cast and keeps the ad after the field is
        // cleared.
        val ad = ad
        if (ad == null || !lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            callback.onAdFailedToShow(AdError(0, "The interstitial $key is not ready.", "ads"))
            // The reload has no callback, so it only refills the cache for the next show.
            loadAd(activity, null)
            return
        }
        // The field is cleared before showing, so each ad is shown at most once. A second show
        // finds null, reports the failure and starts a reload.
        this.ad = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = callback.onAdShowed()
            override fun onAdImpression() = callback.onAdImpression()
            override fun onAdClicked() = callback.onAdClicked()
            override fun onAdDismissedFullScreenContent() = callback.onAdClose()
            override fun onAdFailedToShowFullScreenContent(error: AdError) = callback.onAdFailedToShow(error)
        }
        ad.show(activity)
    }

    fun showAd(activity: Activity, lifecycleOwner: LifecycleOwner, callback: NativeAdCallback) =
        show(activity, lifecycleOwner, callback)

    /** Loads, and shows the ad as soon as it is loaded, on the context's activity. */
    fun loadAndShow(context: Context, callback: NativeAdCallback) {
        val activity = context as Activity
        loadAd(context, object : NativeAdCallback {
            override fun onAdLoaded(data: AdData) {
                callback.onAdLoaded(data)
                // The activity must also be a LifecycleOwner. Show still reports a failure if the
                // owner is below STARTED by the time the ad arrives.
                show(activity, activity as LifecycleOwner, callback)
            }

            override fun onAdFailedToLoad(error: LoadAdError) = callback.onAdFailedToLoad(error)
        })
    }

    companion object {
        private val managers = HashMap<String, InterstitialAdManager>()

        /**
         * getOrPut creates a manager on the first request for a key and returns that same instance
         * for every later request.
         */
        fun getInstance(key: String) = managers.getOrPut(key) { InterstitialAdManager(key) }
    }
}
