package app.wallpaper

import androidx.viewbinding.ViewBinding
import app.core.FragmentInjector
import app.favorite.HiltFragment

/** Base of the live wallpapers library page: the adapter first, then listeners, then the list. */
abstract class BaseFragment<VB : ViewBinding> : HiltFragment<VB>() {
    abstract fun setupAdapter()
    abstract fun setupListeners()
    abstract fun observeWallpapers()

    override fun initView() = setupAdapter()
    override fun initListeners() = setupListeners()
    override fun initData() = observeWallpapers()

    /** Chooses the home tab (0 parallax, 1 live) the home screen shows. */
    protected val navigator = Navigator()

    inner class Navigator {
        fun selectTab(tab: Int) {
            appSession.pageIndex = tab
        }
    }

    override fun injectMembers(component: Any) = (component as FragmentInjector).inject(this as WallpaperLibraryFragment)
}
