/*
 * Shows a two-tab pager for the download screen, with a banner ad slot in frameContainer. The
 * fragment registers on the event bus in onCreate and unregisters in onDestroyView. Between those
 * calls, ShowOpenAdsEvent toggles the banner container's visibility. setupViews wires the pager
 * and its tab titles. It then binds the lazily built banner view to the container and starts the
 * banner in the Hidden display state.
 */
package app.ui.download

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import ads.AdUnitIds
import adstate.BannerAdDisplayState
import app.core.AppLogger
import app.core.EventBusHelper
import app.core.MiscIds
import app.core.StringIds
import app.databinding.PagerTabsBinding
import app.ads.BannerAdView
import app.ads.BannerAdsConfig
import com.google.android.material.tabs.TabLayoutMediator
import com.tp.tracking.event.ScreenName
import com.veltania.parallax.freewallpaper.common.eventbus.ShowOpenAdsEvent
import com.veltania.parallax.freewallpaper.data.model.ScreenType
import extensions.setOnClick as onClick
import utils.DelayUtils.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import pager.FavoritePagerAdapter

class DownloadFragment : BaseFragment<PagerTabsBinding>() {
    /**
     * Built on first access, which is in setupViews, so requireActivity runs only once the
     * fragment is attached. Every later access returns the same instance.
     */
    private val bannerAdsLazy: BannerAdView by lazy {
        createBannerAds()
    }

    /**
     * Non-collapsible banner with ads enabled, tagged "banner_home", using the ad unit id taken
     * from AdUnitIds.instance.
     */
    private fun createBannerAds(): BannerAdView {
        return BannerAdView(
            requireActivity(),
            this,
            BannerAdsConfig(
                adUnitId =  AdUnitIds.instance.interLanguageId,
                enableAds = true,
                isCollapsible = false,
                className = "banner_home",
            )
        )
    }
    private fun getBannerAds():BannerAdView {
        return bannerAdsLazy
    }
    private lateinit var pagerAdapter: FavoritePagerAdapter


    /**
     * Back pops the parent fragment manager's back stack rather than finishing the activity.
     */
    override fun setupBackButton() {
        val btnBack: AppCompatImageView = binding.tabBarBinding.btnBack
        btnBack.onClick {
            parentFragmentManager.popBackStack()
        }
    }

    override fun getLayoutId(): Int = MiscIds.downloadLayout
    override fun onViewReady() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here so onShowOpenAds receives events; the matching unregister is in
        // onDestroyView.
        EventBusHelper.register(this@DownloadFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppLogger.info("HomeFragment ShowOpenAdsEvent " )

        getBannerAds()
        EventBusHelper.unregister(this@DownloadFragment)
    }

    @Subscribe
    fun onShowOpenAds(event: ShowOpenAdsEvent) {
        // Waits 300 ms on the main thread, then hides the banner container while an open ad is
        // shown (isShow true) and shows it when isShow is false.
        CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            AppLogger.info("HomeFragment ShowOpenAdsEvent ${event.isShow}")
            setVisible(binding.frameContainer,!event.isShow)
        }

    }

    override fun setupViews() {
        tracker.trackGoToScreen(ScreenName.DOWNLOAD)
        binding.tabBarBinding.tvTitle.text = getString(StringIds.downloadTitle)
        pagerAdapter = FavoritePagerAdapter(this, ScreenType.DOWNLOAD)
        binding.pager.adapter = pagerAdapter
        // A limit of 1 keeps one neighbouring page created, so with two tabs both pages stay alive
        // while swiping.
        binding.pager.offscreenPageLimit = 1

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        })

        // Position 0 is titled "3D parallax" and every other position "Live wallpapers"; attach
        // keeps tab selection and pager swipes in sync.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = if (position == 0) "3D parallax" else "Live wallpapers"
        }.attach()

        // This first call creates the BannerAdView through the lazy property; the banner then
        // starts Hidden.
        getBannerAds().bindContainer(binding.frameContainer)
        getBannerAds().setDisplayState(BannerAdDisplayState.Hidden)


    }

    companion object
}
