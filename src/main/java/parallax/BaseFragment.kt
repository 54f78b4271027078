package parallax

import androidx.viewbinding.ViewBinding
import app.core.FragmentInjector
import app.favorite.HiltFragment
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import preview.PreviewNavigator

/**
 * Base of the parallax feed: injected through FragmentInjector, onCreateBinding runs as the
 * listeners step and observeData as the data step of app.detail.BaseFragment.
 */
abstract class BaseFragment<VB : ViewBinding> : HiltFragment<VB>() {
    abstract fun onCreateBinding()

    abstract fun observeData()

    override fun initListeners() = onCreateBinding()

    override fun initData() = observeData()

    override fun injectMembers(component: Any) = (component as FragmentInjector).inject(this as ParallaxFragment)

    /** The home screen's state, kept in the shared WallpaperState. */
    inner class MainState {
        fun setParallaxPosition(position: Int) {
            parallaxPosition = position
        }

        fun setCurrentWallpaper(wallpaper: Wallpaper) {
            appSession.wallpaper = wallpaper
        }

        fun currentWallpaper() = appSession.wallpaper

        fun currentTab() = appSession.pageIndex

        fun homePageFlow() = appSession.wallpapersFlow
    }

    /** The tutorial and feed positions, kept in WallpaperPreferences. */
    inner class Prefs {
        fun isFirstTutorialShown() = preferencesHelper.showTutorialTap

        fun isSecondTutorialShown() = preferencesHelper.showTutorialLax

        fun lastParallaxPosition() = preferencesHelper.lastParallax

        fun setLastParallaxPosition(position: Int) {
            preferencesHelper.lastParallax = position
        }

        fun forcePlayLivePosition() = preferencesHelper.lastLive

        fun setPreviewOpened(opened: Boolean) {
            appSession.previewing = opened
        }

        fun setDeviceMoved(moved: Boolean) {
            deviceMoved = moved
        }
    }

    private var parallaxPosition = 0
    private var deviceMoved = false

    fun mainViewModel() = MainState()

    fun prefs() = Prefs()

    fun tracker() = eventTrackingManager

    /** The action button opens the current wallpaper's detail screen. */
    fun onActionClick() {
        val wallpaper = appSession.wallpaper ?: return
        PreviewNavigator.open(requireActivity(), wallpaper)
    }
}
