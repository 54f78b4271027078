/*
 * Shows a two-tab favorites screen on a ViewPager2 with a banner ad container. initView sets up
 * the pager adapter, the tab titles and a page listener, then loads the lazily built banner into
 * binding.container and starts it hidden. The fragment is subscribed to the event bus from
 * onViewCreated until onDestroyView, and during that time onShowOpenAds shows or hides the banner
 * container. Each page selection posts a favorites refresh event.
 */
package app.favorite

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.R
import adstate.BannerAdDisplayState
import app.ads.BannerAdView
import app.ads.BannerAdsConfig
import app.core.AppLogger
import app.core.EventBusHelper
import extensions.setOnClick
import extensions.setVisible
import app.databinding.TabPagerBaseBinding
import ads.AdUnitIds
import pager.FavoritePagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.tp.tracking.event.ScreenName
import com.veltania.parallax.freewallpaper.common.eventbus.EventRefreshFavorite
import com.veltania.parallax.freewallpaper.common.eventbus.ShowOpenAdsEvent
import com.veltania.parallax.freewallpaper.data.model.ScreenType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class FavoriteFragment : HiltFragment<TabPagerBaseBinding>() {

    /**
     * The banner is built on first access, so requireActivity() runs only after the fragment is
     * attached, and later getBannerAds() calls return the same instance.
     */
    private val bannerAdsLazy: Lazy<BannerAdView> = lazy {
        createBannerAds()
    }

    private fun createBannerAds(): BannerAdView {
        val idBanner = AdUnitIds.instance.getInterLanguageId()

        return BannerAdView(
            activity = requireActivity(),
            owner = this,
            config = BannerAdsConfig(
                idAds = idBanner,
                canShowAds = true,
                canReloadAds = false,
                adPlacement = "banner_home",
            )
        )
    }

    private fun getBannerAds(): BannerAdView {
        return bannerAdsLazy.value

    }

    override fun getLayoutId(): Int {
        return R.layout.tab_pager_base
    }

    override fun initView() {
        eventTrackingManager.trackGoToScreen(ScreenName.FAVORITE)

        binding.topBar.tvTitle.text = getString(R.string.favorite)
        pagerAdapter = FavoritePagerAdapter(this, ScreenType.FAVORITE)
        binding.pager.adapter = pagerAdapter
        // With only two pages, a limit of 1 keeps both pages built, so switching tabs does not
        // recreate the other page.
        binding.pager.offscreenPageLimit = 1

        binding.pager.registerOnPageChangeCallback(PagerChangeListener())
        // Position 0 is titled 3D parallax and every other position Live wallpapers. attach() must
        // come after the adapter is set, because the mediator reads the pager's adapter when it
        // attaches.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = if (position == 0) "3D parallax" else "Live wallpapers"
        }.attach()

        getBannerAds().loadInto(binding.container)
        // The banner starts hidden after loading, and onShowOpenAds later toggles the container's
        // visibility.
        getBannerAds().setDisplayState(BannerAdDisplayState.Hidden)

    }


    override fun initListeners() {
        binding.topBar.btnBack.setOnClick {
            parentFragmentManager.popBackStack()
        }

    }

    override fun initData() {

    }

    /**
     * This is assigned in initView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: FavoritePagerAdapter

    @Subscribe
    fun onShowOpenAds(event: ShowOpenAdsEvent) {
        // Each event starts a new main-thread coroutine that waits 300 ms before changing the
        // view.
        CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            AppLogger.info("HomeFragment ShowOpenAdsEvent ${event.isShow}")
            // The container is hidden while isShow is true, which is when the open ad shows, and
            // visible again when isShow is false.
            binding.container.setVisible(!event.isShow)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens after super so the view and binding exist before any subscribed
        // event touches them.
        EventBusHelper.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
    }


    class PagerChangeListener : ViewPager2.OnPageChangeCallback() {

        /**
         * Both branches post the same EventRefreshFavorite, so selecting either tab triggers a
         * refresh.
         */
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                EventBusHelper.post(EventRefreshFavorite())

            } else {
                EventBusHelper.post(EventRefreshFavorite())
            }
        }
    }

    companion object

}
