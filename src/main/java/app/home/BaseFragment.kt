package app.home

import ads.InterstitialAdManager
import androidx.viewbinding.ViewBinding
import app.core.FragmentInjector
import app.favorite.HiltFragment

/**
 * Base of the home screen: its views are set up first, then the pager, then the list is observed.
 */
abstract class BaseFragment<VB : ViewBinding> : HiltFragment<VB>() {
    protected val eventTracker get() = eventTrackingManager

    /** The home's interstitial, loaded again for the next resume. */
    protected val _ads get() = InterstitialAdManager.getInstance("inter_theme")

    abstract fun setupViews()
    abstract fun setupViewPager()
    abstract fun observeWallpapers()

    override fun initView() = setupViews()
    override fun initListeners() = setupViewPager()
    override fun initData() = observeWallpapers()

    override fun injectMembers(component: Any) = (component as FragmentInjector).inject(this as HomeFragment)
}
