package ads

import adevent.AdEvents
import adutils.AdViewIds
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.ads.AdData
import app.ads.NativeAdCallback
import com.google.android.gms.ads.LoadAdError
import nativead.NativeAdConfig
import nativead.NativeAdLoader
import app.ads.nativead.NativeAdLoader as NativeAdSource

/**
 * The splash's ads: its native ad (loaded, then bound into the splash's container) and its
 * interstitial (shown as soon as it is loaded; the splash goes on from its close or failure).
 */
class AdsManager(private val context: Context) {
    private var splashNative: NativeAdLoader? = null

    fun loadNativeSplash(activity: Activity, owner: LifecycleOwner) {
        val loader = NativeAdLoader(
            activity, owner,
            NativeAdConfig(AdUnitIds.nativeSplashId, layoutId = AdViewIds.splashNativeLayout, placement = "native_splash"),
        )
        splashNative = loader
        if (!loader.shouldShowAds) return
        NativeAdSource.create().load(activity, AdUnitIds.nativeSplashId, object : NativeAdCallback {
            override fun onAdLoaded(data: AdData) = loader.load(AdEvents.AdLoadedEvent(data))
        })
    }

    fun attachNativeAds(binding: ViewBinding) {
        binding.root.findViewById<FrameLayout>(AdViewIds.splashNativeContainer)?.let { splashNative?.attachTo(it) }
    }

    fun loadInterSplash(activity: Activity, owner: LifecycleOwner, callback: NativeAdCallback) {
        val inter = InterstitialAdManager.getInstance("inter_splash")
        inter.loadAd(activity, object : NativeAdCallback {
            override fun onAdLoaded(data: AdData) {
                callback.onAdLoaded(data)
                inter.show(activity, owner, callback)
            }

            override fun onAdFailedToLoad(error: LoadAdError) = callback.onAdFailedToLoad(error)
        })
    }

    /**
     * Drops the app-open ad before the wallpaper picker opens. No code of the app loads an
     * app-open ad (nothing asks for one), so there is none to drop.
     */
    fun destroyOpenAd() {}
}
