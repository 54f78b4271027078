/*
 * Sealed banner display states: hidden, clickable with a minimum display time, or ready with ad
 * data.
 */
package adstate

import app.ads.AdData

internal sealed class BannerAdDisplayState {
    object Hidden : BannerAdDisplayState()
    data class Clickable(
        val minimumTimeKeepAdsDisplay: Long
    ) : BannerAdDisplayState()

    data class Ready(
        val bannerAds: AdData
    ) : BannerAdDisplayState()
}
