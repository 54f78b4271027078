package app.parallax.ui

import androidx.viewbinding.ViewBinding
import app.core.FragmentInjector
import app.favorite.HiltFragment

/** Base of the parallax library page: views, then actions, then the list. */
abstract class BaseBindingFragment<VB : ViewBinding> : HiltFragment<VB>() {
    protected val wallpaperState get() = appSession

    abstract fun initViews()
    abstract fun bindActions()
    abstract fun observeWallpapers()

    override fun initView() = initViews()
    override fun initListeners() = bindActions()
    override fun initData() = observeWallpapers()

    private var injected = false

    override fun inject() {
        if (injected) return
        injected = true
        (generatedComponent() as FragmentInjector).inject(this as ParallaxLibraryFragment)
    }
}
