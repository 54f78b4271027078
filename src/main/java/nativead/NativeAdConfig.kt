package nativead

import app.ads.AdSettings

/**
 * Settings of one native placement. The screens name the same settings differently (id, nativeId,
 * adUnitId, adUnitIds; layoutId, layoutResId, factoryId, adPriority; placement, tag, …): each
 * name is taken, the later ones default to the earlier ones.
 */
class NativeAdConfig(
    id: String = "",
    nativeId: String = id,
    adUnitId: String = nativeId,
    adUnitIds: String = adUnitId,
    enabled: Boolean = true,
    isEnabled: Boolean = enabled,
    autoReload: Boolean = false,
    canReload: Boolean = autoReload,
    override val canReloadAds: Boolean = canReload,
    factoryId: Int = 0,
    layoutResId: Int = factoryId,
    adPriority: Int = layoutResId,
    val layoutId: Int = adPriority,
    tag: String = "",
    trackingPlacement: String = tag,
    callbackKey: String = trackingPlacement,
    placement: String = callbackKey,
    isPreload: Boolean = false,
    preloadOnly: Boolean = isPreload,
    val loadFresh: Boolean = preloadOnly,
    val showMedia: Boolean = true,
    val isShowPlaceHolder: Boolean = true,
) : AdSettings {
    override val idAds = adUnitIds
    override val canShowAds = isEnabled
    override val adPlacement = placement
}
