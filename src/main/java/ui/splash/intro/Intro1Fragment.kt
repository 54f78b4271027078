/*
 * Shows the first onboarding page, with a gradient caption and a native ad slot. Tapping the
 * caption swaps this fragment out for Intro2Fragment in the shared fragment container. The ad
 * loader is built lazily and fed by a cached ad through LiveData, and its header appears only
 * after a load callback. This page also asks the cache to fetch the second page's ad ahead of
 * time.
 */
package ui.splash.intro

import ads.AdUnitIds
import ads.NativeAdCache
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import adevent.AdEvents
import nativead.NativeAdConfig
import nativead.NativeAdLoader
import app.databinding.ContentPanelBinding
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

class Intro1Fragment : BaseOnboardingFragment<ContentPanelBinding>() {

    /**
     * Lazy, so the loader is built on first use in setupAds, once the fragment has an activity and
     * adListener is already assigned; it starts invisible and reports to adListener.
     */
    private val nativeAd: NativeAdLoader by lazy {
        NativeAdLoader(
            activity = requireActivity(),
            lifecycleOwner = this,
            config = NativeAdConfig(
                adUnitIds = AdUnitIds.instance.nativeAge2Id(),
                isShowPlaceHolder = true,
                canReload = false,
                layoutId = R.layout.native_intro,
                callbackKey = "native_onboarding_1.1"
            )
        ).apply {
            setVisibility(app.ads.Visibility.INVISIBLE)
            setCallback(adListener)
        }
    }

    private val adListener = object : app.ads.NativeAdCallback {
        override fun onAdLoaded(data: app.ads.AdData) {
            // The header stays hidden until an ad actually loads; failures, clicks and impressions
            // are ignored.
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

    override fun getLayoutId(): Int = R.layout.content_panel

    override fun viewCreated() {
        lifecycleScope.launch {
            binding.loadingAnimation.playAnimation()
        }
        setupButtons()
        MainApplication.instance.eventTracker.trackGoToScreen(ScreenName.INTRO1)
    }

    private fun applyGradient(view: AppCompatTextView, startColor: String, endColor: String) {
        val colors = intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
        // Posting defers the shader until after layout, so view.width is the measured width rather
        // than 0; with a width of 300 the colours run from x 0 to x 300. The colour strings are
        // parsed before posting, so a bad one throws at once.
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
            // Replace the current intro page with Intro2Fragment, reusing it if already added
            val fragmentManager = activity?.supportFragmentManager
            // If no fragment is in the container, the tap does nothing.
            val currentFragment = fragmentManager?.findFragmentById(R.id.fragment_container)

            if (currentFragment != null) {
                // The tag lookup stops a second tap from creating a duplicate, and the tag passed
                // to add below is what makes the lookup succeed next time.
                val intro2Fragment = fragmentManager?.findFragmentByTag("Intro2Fragment") ?: Intro2Fragment()
                fragmentManager?.beginTransaction()?.apply {
                    remove(currentFragment)
                    if (!intro2Fragment.isAdded) {
                        add(R.id.fragment_container, intro2Fragment, "Intro2Fragment")
                    } else {
                        show(intro2Fragment)
                    }
                    setTransition(FragmentTransaction.TRANSIT_NONE)
                    // commit is asynchronous, so the swap takes effect on a later main-thread
                    // pass.
                    commit()
                }
            }
        }

    }

    override fun setupAds() {
        nativeAd.apply {
            attachAdContainer(binding.containerLayout)
            attachShimmer(binding.toolbarBinding.shimmer)
        }

        NativeAdCache.instance.getNativeIntro1Ad()
            .observe(viewLifecycleOwner) { data ->
                data?.let { nativeAd.postEvent(AdEvents.AdLoadedEvent(it)) }
            }
        // Prefetches the ad that Intro2Fragment reads through getNativeIntro2Ad, using the same
        // unit id as its loader.
        NativeAdCache.instance.requestNativeIntro2(requireContext(),AdUnitIds.instance.nativeDetailId())

    }

    override fun initObservers() {
    }

    @Subscribe
    fun onShowOpenAds(event: ShowOpenAdsEvent) {
        // Hides the ad container while an open-app ad shows (isShow true) and restores it when
        // isShow is false.
        binding.containerLayout.setVisible(!event.isShow)
    }


}
