package app.ads

/**
 * What every ad placement is configured with. The two gates AdsHelper reads follow canShowAds.
 */
interface AdSettings {
    val idAds: String
    val canShowAds: Boolean
    val canReloadAds: Boolean
    val adPlacement: String
    val isAdsAllowed: Boolean get() = canShowAds
    val isAdsEnabled: Boolean get() = canShowAds
}
