package ui.splash.intro

import androidx.viewbinding.ViewBinding
import app.core.EventBusHelper
import app.core.FragmentInjector
import app.favorite.HiltFragment

/**
 * Base of the intro pages: viewCreated and setupAds set the view up, initObservers follows, and
 * the page gets EventBus events while it lives. Injected through the fragment component
 * (FragmentInjector), as HiltFragment does.
 */
abstract class BaseOnboardingFragment<VB : ViewBinding> : HiltFragment<VB>() {
    abstract fun viewCreated()
    abstract fun setupAds()
    abstract fun initObservers()

    override fun initView() {
        EventBusHelper.register(this)
        viewCreated()
        setupAds()
    }

    override fun initListeners() {}

    override fun initData() = initObservers()

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun injectMembers(component: Any) {
        val injector = component as FragmentInjector
        when (this) {
            is Intro1Fragment -> injector.inject(this)
            is Intro2Fragment -> injector.inject(this)
        }
    }
}
