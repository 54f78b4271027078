package age.ui

import androidx.activity.addCallback
import androidx.viewbinding.ViewBinding
import app.core.EventBusHelper
import app.core.FragmentInjector
import app.favorite.HiltFragment

/**
 * Base of the age screens: the layout comes from layoutRes, the view is set up by setupViews and
 * loadNativeAd, back presses go to onBackPressed, and the screen gets EventBus events while it
 * lives. Injected through the fragment component (FragmentInjector), as HiltFragment does.
 */
abstract class BaseOnboardingFragment<VB : ViewBinding> : HiltFragment<VB>() {
    abstract val layoutRes: Int
    val eventTracker get() = eventTrackingManager

    abstract fun setupViews()
    abstract fun loadNativeAd()
    abstract fun onBackPressed()

    override fun getLayoutId(): Int = layoutRes

    override fun initView() {
        EventBusHelper.register(this)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
        setupViews()
        loadNativeAd()
    }

    override fun initListeners() {}

    override fun initData() {}

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun injectMembers(component: Any) {
        val injector = component as FragmentInjector
        when (this) {
            is AgeOnboardingFragment -> injector.inject(this)
            is AgeEditFragment -> injector.inject(this)
        }
    }
}
