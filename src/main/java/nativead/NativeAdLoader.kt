package nativead

import adevent.AdEvents
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.AdData
import app.ads.AdsHelper
import app.ads.NativeAdCallback
import app.ads.Visibility
import com.facebook.shimmer.ShimmerFrameLayout
import app.ads.nativead.NativeAdLoader as NativeAdSource

/**
 * A screen's native placement: the screen attaches its container and shimmer and hands in the ads
 * NativeAdCache loaded; each is bound into the container by NativeAdLoaderImpl while the screen
 * lives and the gates (config flags, network, consent) allow. Otherwise the container keeps the
 * empty visibility. The screens call the same steps under several names.
 */
class NativeAdLoader(
    private val activity: Activity,
    lifecycleOwner: LifecycleOwner,
    private val config: NativeAdConfig,
) : AdsHelper<NativeAdConfig, Unit>(activity, lifecycleOwner, config) {
    private var container: FrameLayout? = null
    private var shimmer: ShimmerFrameLayout? = null
    private var emptyVisibility = Visibility.GONE
    private var callback: NativeAdCallback = object : NativeAdCallback {}

    fun setVisibility(visibility: Visibility) {
        emptyVisibility = visibility
    }

    fun setAdVisibility(visibility: Visibility) = setVisibility(visibility)
    fun setEmptyVisibility(visibility: Visibility) = setVisibility(visibility)

    fun setCallback(callback: NativeAdCallback) {
        this.callback = callback
    }

    fun attachTo(container: FrameLayout) {
        this.container = container
        hide()
    }

    fun setAdContainer(container: FrameLayout) = attachTo(container)
    fun attachAdContainer(container: FrameLayout) = attachTo(container)

    fun setShimmer(shimmer: ShimmerFrameLayout?) {
        this.shimmer = shimmer
    }

    fun setShimmerView(shimmer: ShimmerFrameLayout?) = setShimmer(shimmer)
    fun setShimmerLayout(shimmer: ShimmerFrameLayout?) = setShimmer(shimmer)
    fun attachShimmer(shimmer: ShimmerFrameLayout?) = setShimmer(shimmer)

    fun load(event: AdEvents) {
        val container = container ?: return
        val ad = (event as? AdEvents.AdLoadedEvent)?.adData as? AdData.AdFormats.Native ?: return
        if (state.value == Lifecycle.Event.ON_DESTROY) return
        if (!shouldShowAds) return hide()
        callback.onAdLoaded(ad)
        NativeAdSource.create().show(activity, ad.nativeAd, config.layoutId, container, shimmer, callback)
    }

    fun sendEvent(event: AdEvents) = load(event)
    fun updateState(event: AdEvents) = load(event)
    fun dispatch(event: AdEvents) = load(event)
    fun postEvent(event: AdEvents) = load(event)

    private fun hide() {
        container?.visibility = if (emptyVisibility == Visibility.GONE) View.GONE else View.INVISIBLE
    }
}
