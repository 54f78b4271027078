/*
 * Runs the home screen, which is a two-page pager with a parallax page and a live page, and reacts
 * to EventBus events posted elsewhere by switching pages, hiding or showing controls around ads,
 * showing tutorials and opening network dialogs. The fragment registers its subscriber methods in
 * onViewCreated and unregisters them in onDestroyView, so they only run while the binding exists.
 * Selecting a page writes appSession.pageIndex, and both onResume and onShowTutorial read that
 * value. The isOpenAdsShow and isShowAdsNative flags share control of layoutAds, and each handler
 * changes that layout only while the other flag is false.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.tp.tracking.event.ScreenName
import com.veltania.parallax.freewallpaper.common.eventbus.EventExplore
import com.veltania.parallax.freewallpaper.common.eventbus.EventShowTutorial
import com.veltania.parallax.freewallpaper.common.eventbus.ForcePlayLive
import com.veltania.parallax.freewallpaper.common.eventbus.HideDialogCheckNetworkEvent
import com.veltania.parallax.freewallpaper.common.eventbus.HideShimmer
import com.veltania.parallax.freewallpaper.common.eventbus.NetworkChangeListener
import com.veltania.parallax.freewallpaper.common.eventbus.OnOffNativeList
import com.veltania.parallax.freewallpaper.common.eventbus.RemoveGlPreview
import com.veltania.parallax.freewallpaper.common.eventbus.ScrollToAdsEvent
import com.veltania.parallax.freewallpaper.common.eventbus.ScrollToTop
import com.veltania.parallax.freewallpaper.common.eventbus.ShowDialogCheckNetworkEvent
import com.veltania.parallax.freewallpaper.common.eventbus.ShowOpenAdsEvent
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.ui.home.HomeViewModel
import com.veltania.parallax.freewallpaper.ui.main.MainActivity
import settings.SettingFragment
import app.databinding.MainScreenBaseBinding
import app.core.AppLogger
import app.core.EventBusHelper
import app.core.R
import ads.AdUnitIds
import app.ads.AdData
import app.ads.BannerAdView
import app.ads.BannerAdsConfig
import adstate.BannerAdDisplayState
import ads.InterstitialAdManager
import app.ads.NativeAdCallback as AdLoadListener
import utils.DelayUtils
import extensions.setOnClick as setClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import com.google.android.gms.ads.LoadAdError

class HomeFragment : BaseFragment<MainScreenBaseBinding>() {
    /**
     * Scoped to the activity, so every fragment that asks with the same owner gets the same
     * instance.
     */
    private val viewModel by viewModels<HomeViewModel>(ownerProducer = { requireActivity() })
    /**
     * Built lazily on its first use in setupViews, once the fragment is attached, because
     * requireActivity throws before that.
     */
    private val bannerAds by lazy { createBannerAds() }

    private fun createBannerAds(): BannerAdView {
        val config = BannerAdsConfig(
            adUnitId = AdUnitIds.openSplashId,
            canShowAds = true,
            canReloadAds = false,
            screenIdOrName = "banner_home",
        )
        return BannerAdView(requireActivity(), this, config)
    }

    private lateinit var pagerAdapter: HomePagerAdapter
    /**
     * Stops onShowTutorial from showing a second hint. Only a tap on layoutTutorial clears it; the
     * five-second auto-hide leaves it set.
     */
    private var tutorialShown = false
    /**
     * Becomes true the first time page 1 is selected, so ForcePlayLive is posted at most once per
     * fragment instance.
     */
    private var forcePlayed = false
    /**
     * Holds the last ShowOpenAdsEvent value and is read by onScrollToAds before it touches
     * layoutAds.
     */
    private var isOpenAdsShow = false
    /**
     * Holds the last ScrollToAdsEvent value and is read by onShowOpenAds before it touches
     * layoutAds.
     */
    private var isShowAdsNative = false
    private var wallpapers: List<Wallpaper> = ArrayList()
    /**
     * Called on every onResume. It asks for the "inter_theme" interstitial to be loaded and shown,
     * and the listener only logs the outcome.
     */
    private fun loadAdsInter() {
        InterstitialAdManager.getInstance("inter_theme")
            .loadAndShow(
                requireActivity(),
                object : AdLoadListener {
                    override fun onAdLoaded(data: AdData) {
                        AppLogger.info("LiveWallpaperFragment onAdLoaded")
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        AppLogger.info("LiveWallpaperFragment onAdFailedToLoad ${loadAdError.message}")
                    }
                },
            )
        _ads.loadAd(requireActivity(), null)
    }

    override fun getLayoutId(): Int = R.layout.main_screen_base
    override fun setupViews() {
        binding.listMore.setClickListener {
            openSupportFragment(SettingFragment(), R.id.fragment_container, true, "SettingFragment")
        }

        binding.layoutTutorial.setClickListener {
            tutorialShown = false
            DelayUtils.hide(binding.layoutTutorial)
        }
        // The banner is attached to its container and then set to Hidden straight away.
        bannerAds.show(binding.frAdsBanner)
        bannerAds.setDisplayState(BannerAdDisplayState.Hidden)
    }

    override fun setupViewPager() {
        AppLogger.info("HomeFragment viewCreated 1")
        // Starts the data load before the pager is built. The results arrive through
        // wallpaperList, which observeWallpapers observes.
        viewModel.loadDataWall()
        pagerAdapter = HomePagerAdapter(childFragmentManager)
        binding.pagerHome.adapter = pagerAdapter
        // The adapter has two pages, so a limit of 1 keeps both page fragments alive.
        binding.pagerHome.offscreenPageLimit = 1
        binding.pagerHome.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Position 0 is the parallax page, and since the adapter has only two pages,
                    // any other position is the live page.
                    if (position == 0) {
                        appSession.pageIndex = 0
                        EventBusHelper.post(RemoveGlPreview(0))
                        eventTracker.trackGoToScreen(ScreenName.HOME_3D)
                    } else {
                        eventTracker.trackGoToScreen(ScreenName.HOME_LIVE)
                        appSession.pageIndex = 1
                        EventBusHelper.post(RemoveGlPreview(1))
                        // Playback is forced only the first time the live page is selected.
                        if (!forcePlayed) {
                            forcePlayed = true
                            // A stored value above 0 is replayed. Otherwise the event carries 0,
                            // so a stored value of 0 or -1 both post ForcePlayLive(0).
                            if (preferencesHelper.lastLive > 0) {
                                AppLogger.info("HomeFragment onForcePlayLive 5")
                                EventBusHelper.post(ForcePlayLive(preferencesHelper.lastLive))
                            } else {
                                AppLogger.info("HomeFragment onForcePlayLive 6")
                                EventBusHelper.post(ForcePlayLive(0))
                            }
                        }
                    }
                }
            },
        )

        binding.tabHome.setupWithViewPager(binding.pagerHome)
    }

    override fun observeWallpapers() {
        // A null list is ignored, and a non-null one is copied into a mutable list.
        viewModel.wallpaperList.observe(viewLifecycleOwner) { wallpapers ->
            wallpapers?.let { this.wallpapers = it.toMutableList() }
        }
    }

    @Subscribe
    fun onBackHomeEvent(event: HideShimmer) {
        // After 3000 ms the pager, the tabs and the list button appear and the shimmer is hidden.
        DelayUtils.runDelayed(3000L) {
            DelayUtils.show(binding.pagerHome)
            DelayUtils.show(binding.tabHome)
            DelayUtils.show(binding.listMore)
            DelayUtils.hide(binding.frameShimmer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here rather than in onCreate keeps the handlers, which all touch binding
        // views, from running before the view exists.
        EventBusHelper.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
    }

    @Subscribe
    fun onExplore(event: EventExplore) {
        binding.pagerHome.currentItem = event.pos
    }

    /**
     * The fragment must be attached to a MainActivity, because the unchecked cast throws
     * otherwise.
     */
    @Subscribe
    fun onHideDialogCheckNetworkEvent(event: HideDialogCheckNetworkEvent) {
        (activity as MainActivity).hideNetworkDialog()
    }

    @Subscribe
    fun onNetworkChanged(event: NetworkChangeListener) {
    }

    override fun onResume() {
        super.onResume()
        // The live page takes priority; the 3D screen is tracked on the parallax page.
        if (appSession.pageIndex == 1) {
            eventTracker.trackGoToScreen(ScreenName.HOME_LIVE)
        } else if (appSession.pageIndex == 0) eventTracker.trackGoToScreen(ScreenName.HOME_3D)
        // An interstitial load is requested on every resume, including returns from
        // SettingFragment.
        loadAdsInter()
    }

    @Subscribe
    fun onScrollToAds(event: ScrollToAdsEvent) {
        // For example, isShow = true with isOpenAdsShow = false hides layoutAds, the tabs and the
        // list button and turns off paging. isShow = false reverses all of this, but layoutAds is
        // left alone while an open ad holds it.
        isShowAdsNative = event.isShow
        AppLogger.info("HomeFragment ScrollToAdsEvent ${event.isShow}")
        if (!isOpenAdsShow) DelayUtils.setVisible(binding.layoutAds, !event.isShow)
        DelayUtils.setVisible(binding.tabHome, !event.isShow)
        DelayUtils.setVisible(binding.listMore, !event.isShow)
        binding.pagerHome.setPagingEnabled(!event.isShow)
    }

    @Subscribe
    fun onScrollToTop(event: ScrollToTop) {
        // Selecting page 0 fires onPageSelected, which updates pageIndex and posts
        // RemoveGlPreview(0).
        binding.pagerHome.currentItem = 0
    }

    @Subscribe
    fun onShowDialogCheckNetworkEvent(event: ShowDialogCheckNetworkEvent) {
        (activity as MainActivity).showNetworkDialog()
    }

    @Subscribe
    fun onShowOpenAds(event: ShowOpenAdsEvent) {
        isOpenAdsShow = event.isShow
        AppLogger.info("HomeFragment ShowOpenAdsEvent ${event.isShow}")
        // The native list is turned off while the open ad shows and turned back on when it ends.
        if (!isShowAdsNative) DelayUtils.setVisible(binding.layoutAds, !event.isShow)
        EventBusHelper.post(OnOffNativeList(!event.isShow))
    }

    @Subscribe
    fun onShowTutorial(event: EventShowTutorial) {
        // Once a hint has been kept, later events are dropped until the user taps the tutorial
        // away.
        if (tutorialShown) return
        // The flag is set only once the event is kept. For another
        // page, only type 1 is still shown.
        if (event.pos != appSession.pageIndex) {
            if (event.type == 0) return
        }
        // Example: type 0 with pos equal to pageIndex sets showTutorialLax, shows the tutorial
        // view, hides imgTap and uses the animation hint. Type 1 sets showTutorialTap and shows
        // imgTap with the tap hint.
        tutorialShown = true
        if (event.type == 1) {
            preferencesHelper.showTutorialTap = true
        } else {
            preferencesHelper.showTutorialLax = true
        }
        DelayUtils.show(binding.layoutTutorial)
        DelayUtils.setVisible(binding.tutorial, event.type == 0)
        DelayUtils.setVisible(binding.imgTap, event.type == 1)
        binding.title.text = if (event.type == 0) getString(R.string.tutorial_hint_animation) else getString(R.string.tutorial_hint_tap)

        // The hide runs in the fragment's lifecycle scope after 5000 ms and does not reset
        // tutorialShown.
        lifecycleScope.launch {
            delay(5000)
            DelayUtils.hide(binding.layoutTutorial)
        }
    }
}
