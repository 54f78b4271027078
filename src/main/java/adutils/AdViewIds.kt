package adutils

import com.veltania.parallax.freewallpaper.R

/**
 * Ids of the views the native ad layouts hold (the asset views of native_intro, and the splash's
 * native container and layout).
 */
object AdViewIds {
    val media = R.id.media
    val headline = R.id.headline
    val body = R.id.body
    val callToAction = R.id.callToAction
    val icon = R.id.icon
    val price = R.id.price
    val starRating = R.id.starRating
    val advertiser = R.id.advertiser
    val splashNativeContainer = R.id.adContainerStart
    val splashNativeLayout = R.layout.native_intro
}
