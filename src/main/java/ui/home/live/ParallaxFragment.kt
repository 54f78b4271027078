package ui.home.live

import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.core.FragmentInjector
import app.favorite.HiltFragment
import core.R
import preview.PreviewNavigator

/**
 * Base of the live feed: injected through FragmentInjector; setupPagerAdapter is the view step and
 * observeWallpapers the data step of app.detail.BaseFragment.
 */
abstract class ParallaxFragment<VB : ViewBinding> : HiltFragment<VB>() {
    abstract fun setupPagerAdapter()

    abstract fun observeWallpapers()

    abstract fun onEmptyHook()

    override fun initView() = setupPagerAdapter()

    override fun initListeners() = onEmptyHook()

    override fun initData() = observeWallpapers()

    override fun injectMembers(component: Any) = (component as FragmentInjector).inject(this as LiveWallpaperFragment)

    /** The home list and tab, kept in the shared WallpaperState. */
    inner class HomeState {
        fun wallpaperUpdates() = appSession.wallpapersFlow

        fun currentTab() = appSession.pageIndex
    }

    /** The live page last settled on (kept in WallpaperPreferences) and the set-wallpaper flag. */
    inner class SharedState {
        fun setApplyingWallpaper(applying: Boolean) = appSession.setSettingLiveWallpaper(applying)

        fun livePosition() = preferencesHelper.lastLive

        fun onLivePageSettled(position: Int) {
            preferencesHelper.lastLive = position
        }
    }

    fun homeViewModel() = HomeState()

    fun sharedViewModel() = SharedState()

    fun tracker() = eventTrackingManager

    /** Opens the detail screen of the live wallpaper on the page shown. */
    fun showOptions() {
        val pager = view?.findViewById<ViewPager2>(R.id.viewPager) ?: return
        val wallpaper = (pager.adapter as? LiveWallpaperAdapter)?.items?.getOrNull(pager.currentItem) ?: return
        PreviewNavigator.open(requireActivity(), wallpaper)
    }
}
