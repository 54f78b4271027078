/*
 * Shows the second onboarding page, with a gradient caption and a native ad slot. Tapping the
 * caption records the Next press and restarts the main activity. The ad slot shows the ad that
 * Intro1Fragment asked the cache to prefetch, which reaches a lazily built loader through
 * LiveData. The header appears only after a load, and an event bus subscriber hides the ad
 * container while an open-app ad is showing.
 */
package ui.splash.intro

import ads.AdUnitIds
import ads.NativeAdCache
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import adevent.AdEvents
import nativead.NativeAdConfig
import nativead.NativeAdLoader
import app.databinding.ContentBinding
import app.launcher.MainActivityLauncher
import extensions.setOnClick
import extensions.setVisible
import extensions.setVisible as show
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.tp.tracking.event.ScreenName
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.R
import com.veltania.parallax.freewallpaper.common.eventbus.ShowOpenAdsEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class Intro2Fragment : BaseIntroFragment<ContentBinding>() {

    /**
     * Built on first access in setupAds, after the fragment is attached and adListener is
     * assigned; its unit id matches the one Intro1Fragment prefetches with.
     */
    private val nativeAd: NativeAdLoader by lazy {
        NativeAdLoader(
            activity = requireActivity(),
            lifecycleOwner = this,
            config = NativeAdConfig(
                adUnitIds = AdUnitIds.instance.nativeDetailId(),
                isShowPlaceHolder = true,
                canReload = false,
                layoutId = R.layout.native_intro,
                callbackKey = "native_onboarding_1.2"
            )
        ).apply {
            setVisibility(app.ads.Visibility.INVISIBLE)
            setCallback(adListener)
        }
    }

    private val adListener = object : app.ads.NativeAdCallback {
        override fun onAdLoaded(data: app.ads.AdData) {
            // The header is revealed only once an ad loads; the other callbacks do nothing.
            binding.headerLayout.show()
        }

        override fun onAdLoadFailed(error: LoadAdError) {

        }

        override fun onAdClicked() {
        }

        override fun onAdImpression() {
        }

        override fun onAdFailedToShow(error: AdError) {
        }
    }

    override fun getLayoutId(): Int = R.layout.content

    override fun viewCreated() {
        lifecycleScope.launch {
            binding.loadingAnimation.playAnimation()
        }
        setupButtons()
        MainApplication.instance.eventTracker.trackGoToScreen(ScreenName.INTRO2)
    }

    /**
     * Horizontal gradient from x 0 to the view width once laid out, and CLAMP extends the end
     * colors past it. parseColor throws on a malformed colour string.
     */
    private fun applyGradient(view: AppCompatTextView, startColor: String, endColor: String) {
        val colors = intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
        // A caption laid out 400 px wide gets #F4762F at x 0 and #F13C7D at x 400.
        view.post {
            val gradient = LinearGradient(0f, 0f, view.width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
            view.paint.shader = gradient
            view.invalidate()
        }
    }

    private fun setupButtons() {
        binding.captionView.show()
        binding.buttonRow.show()
        binding.loadingAnimation.playAnimation()

        applyGradient(
            binding.captionView,
            "#F4762F",
            "#F13C7D"
        )
        binding.captionView.setOnClick {
            // Records the tap before restartMainActivity replaces the activity.
            viewModel.setNextClicked(true)
            MainActivityLauncher.restartMainActivity(requireActivity())
        }

    }

    override fun setupAds() {
        nativeAd.apply {
            attachAdContainer(binding.containerLayout)
            attachShimmer(binding.toolbarBinding.shimmer)
        }

        NativeAdCache.instance.getNativeIntro2Ad()
            .observe(viewLifecycleOwner) { data ->
                data?.let { nativeAd.postEvent(AdEvents.AdLoadedEvent(it)) }
            }
    }

    override fun initObservers() {
    }

    @Subscribe
    fun onShowOpenAds(event: ShowOpenAdsEvent) {
        // The container is hidden while isShow is true and visible otherwise.
        binding.containerLayout.setVisible(!event.isShow)
    }

}
