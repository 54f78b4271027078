/*
 * Defines the banner-loading contract, and create returns an AdMobBannerLoader on every call, so
 * all callers get the AdMob implementation.
 */
package ads.banner

import android.content.Context
import app.ads.NativeAdCallback as AdCallback

interface BannerAdLoader {
    fun load(
        context: Context,
        id: String,
        adRequestObject: String?,
        bannerType: Int,
        adaptive: Boolean,
        adCallback: AdCallback
    )

    companion object {
        fun create(): BannerAdLoader {
            return AdMobBannerLoader()
        }
    }
}
