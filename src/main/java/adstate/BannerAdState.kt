/*
 * Sealed lifecycle of a banner ad load: idle, loading, loaded with data, failed or unavailable.
 */
package adstate

import app.ads.AdData

internal sealed class BannerAdState {
    object Idle : BannerAdState()
    object Loading : BannerAdState()
    data class Loaded(val adBanner: AdData) : BannerAdState()
    object Failed : BannerAdState()
    object Unavailable : BannerAdState()
}
