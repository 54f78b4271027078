/*
 * Loads an AdMob banner into a freshly created AdView and relays its lifecycle events to the
 * supplied AdCallback. load sizes the view through AdTypeResolver and builds the request from the
 * optional serialized string. Any exception during setup is reported to the callback as a
 * LoadAdError instead of being thrown. BannerAdListener forwards clicks, impressions and failures,
 * hands the loaded view to the callback, and then attaches a paid-event listener that reports
 * revenue to Adjust.
 */
package ads.banner

import android.app.Activity
import android.content.Context
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import app.ads.AdData
import adutils.AdTracking
import adutils.AdTypeResolver
import app.ads.NativeAdCallback as AdCallback

class AdMobBannerLoader : BannerAdLoader {
    override fun load(
        context: Context,
        adId: String,
        adRequestData: String?,
        bannerType: Int,
        adaptive: Boolean,
        adCallback: AdCallback
    ) {
        try {
            val mAdView = AdView(context)
            mAdView.apply {
                adUnitId = adId
                // The cast throws if the context is not an Activity; the outer catch turns that
                // into a load failure.
                adSize = AdTypeResolver.getAdSize(context as Activity, adaptive, bannerType)
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                adListener = BannerAdListener(adCallback, this)
            }
            // A null string or one that AdTypeResolver cannot parse both fall back to the default
            // request, so a bad request string never stops the load.
            val adRequest = adRequestData?.let {
                try {
                    AdTypeResolver.adRequestFrom(it)
                } catch (_: Exception) {
                    AdTypeResolver.defaultAdRequest()
                }
            } ?: AdTypeResolver.defaultAdRequest()
            mAdView.loadAd(adRequest)
        } catch (e: Exception) {
            // When the exception has no message, toString on the null message yields the text
            // "null" as the error message.
            adCallback.onAdFailedToLoad(
                LoadAdError(
                    1991,
                    e.message.toString(),
                    "",
                    null,
                    null
                )
            )
        }
    }

    /**
     * Keeps the AdView so that onAdLoaded can pass it to the callback and register revenue
     * tracking on it.
     */
    class BannerAdListener(private val adCallback: AdCallback, private val view: AdView) :
        AdListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            // The click is recorded through AdTracking before the callback is notified.
            AdTracking.trackAdClick()
            adCallback.onAdClicked()
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            adCallback.onAdFailedToLoad(adError)
        }

        override fun onAdImpression() {
            super.onAdImpression()
            adCallback.onAdImpression()
        }

        override fun onAdLoaded() {
            adCallback.onAdLoaded(AdData.AdMobAd.BannerAdResult(this.view))
            // The paid listener is attached only after the callback has the view, and any failure
            // here is swallowed so the reported load success stands.
            try {
                view.setOnPaidEventListener { value ->
                    trackAdRevenue(view, value)
                }
            } catch (_: Exception){
            }
        }
        private companion object {
            /**
             * Converts micros to whole currency units, e.g. 2500000 micros becomes 2.5, and tags
             * the placement as Banner. The network name is added only when the response has
             * loaded-adapter info.
             */
            fun trackAdRevenue(view: AdView, value: AdValue) {
                val responseInfo = view.responseInfo
                val loadedAdapterResponseInfo = responseInfo?.loadedAdapterResponseInfo
                val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
                adjustAdRevenue.setRevenue(
                    value.valueMicros / 1000000.0,
                    value.currencyCode
                )
                adjustAdRevenue.setAdRevenuePlacement("Banner")
                if (loadedAdapterResponseInfo != null) {
                    adjustAdRevenue.setAdRevenueNetwork(loadedAdapterResponseInfo.adSourceName)
                }
                Adjust.trackAdRevenue(adjustAdRevenue)
            }
        }
    }
}
