package app.ads

/**
 * Settings of one banner placement. The screens name the same settings differently (adUnitId or
 * idAds, enableAds or canShowAds, className, screenIdOrName or adPlacement): the later names
 * default to the earlier ones.
 */
class BannerAdsConfig(
    adUnitId: String = "",
    override val idAds: String = adUnitId,
    enableAds: Boolean = true,
    override val canShowAds: Boolean = enableAds,
    override val canReloadAds: Boolean = false,
    val isCollapsible: Boolean = false,
    className: String = "",
    screenIdOrName: String = className,
    override val adPlacement: String = screenIdOrName,
) : AdSettings
