/*
 * Renames HiltFragment's three setup hooks for the parallax library page and routes its injection
 * through FragmentInjector.
 */
package app.parallax.ui

import androidx.viewbinding.ViewBinding
import app.core.FragmentInjector
import app.favorite.HiltFragment

/** Base of the parallax library page: views, then actions, then the list. */
abstract class BaseBindingFragment<VB : ViewBinding> : HiltFragment<VB>() {
    /**
     * A getter with no backing field, so each read returns whatever appSession holds at that
     * moment.
     */
    protected val wallpaperState get() = appSession

    abstract fun initViews()
    abstract fun bindActions()
    abstract fun observeWallpapers()

    override fun initView() = initViews()
    override fun initListeners() = bindActions()
    override fun initData() = observeWallpapers()

    /**
     * Because of the cast, only a ParallaxLibraryFragment may extend this base; any other subclass
     * throws ClassCastException here.
     */
    override fun injectMembers(component: Any) = (component as FragmentInjector).inject(this as ParallaxLibraryFragment)
}
