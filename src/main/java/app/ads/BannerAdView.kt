/*
 * loadInto stores the container, renders the current display state and starts at most one load
 * over the view's lifetime. The load callbacks move adState and displayState, and each change to
 * displayState is rendered into the last stored container.
 */
package app.ads

import ads.banner.BannerAdLoader
import adstate.BannerAdDisplayState
import adstate.BannerAdState
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.LoadAdError

/**
 * A screen's banner: loaded through BannerAdLoader into the screen's container when the gates
 * (config flags, network, consent) allow, shown once loaded; hidden while the display state is
 * Hidden or when the load fails. The screens call loadInto under several names.
 */
class BannerAdView(
    private val activity: Activity,
    owner: LifecycleOwner,
    private val config: BannerAdsConfig,
) : AdsHelper<BannerAdsConfig, Unit>(activity, owner, config) {
    private var container: ViewGroup? = null
    /**
     * adState moves from Idle to Loading, then to Loaded or Failed; it moves to Unavailable when
     * the gates refuse. Only Idle lets a load start.
     */
    private var adState: BannerAdState = BannerAdState.Idle
    private var displayState: BannerAdDisplayState = BannerAdDisplayState.Hidden

    fun loadInto(container: ViewGroup) {
        // The container is stored and rendered before the Idle check. A repeated call with a new
        // container therefore shows an ad that is already loaded, without loading again.
        this.container = container
        render()
        if (adState != BannerAdState.Idle) return
        if (!shouldShowAds) {
            adState = BannerAdState.Unavailable
            return
        }
        adState = BannerAdState.Loading
        BannerAdLoader.create().load(activity, config.idAds, null, 0, true, object : NativeAdCallback {
            override fun onAdLoaded(data: AdData) {
                adState = BannerAdState.Loaded(data)
                // If the owner's last recorded event is ON_DESTROY, the ad is kept in adState but
                // not displayed.
                if (state.value != Lifecycle.Event.ON_DESTROY) setDisplayState(BannerAdDisplayState.Ready(data))
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                adState = BannerAdState.Failed
                setDisplayState(BannerAdDisplayState.Hidden)
            }
        })
    }

    fun show(container: ViewGroup) = loadInto(container)
    fun bindContainer(container: ViewGroup) = loadInto(container)

    internal fun setDisplayState(state: BannerAdDisplayState) {
        displayState = state
        render()
    }

    private fun render() {
        // With no container yet, rendering does nothing. The current display state is applied on
        // the next loadInto.
        val container = container ?: return
        when (val state = displayState) {
            is BannerAdDisplayState.Hidden -> container.visibility = View.GONE
            is BannerAdDisplayState.Ready -> {
                // Ready must carry a BannerAdResult; any other AdData makes this cast throw.
                val adView = (state.bannerAds as AdData.AdMobAd.BannerAdResult).adView
                (adView.parent as? ViewGroup)?.removeView(adView)
                container.removeAllViews()
                container.addView(adView)
                container.visibility = View.VISIBLE
            }
            is BannerAdDisplayState.Clickable -> Unit
        }
    }
}
