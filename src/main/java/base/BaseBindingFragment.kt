package base

import androidx.viewbinding.ViewBinding
import app.core.FragmentInjector
import app.favorite.HiltFragment
import policy.PolicyFragment
import settings.SettingFragment

/**
 * Base of the settings screens: the views are built (initUi), then their clicks set (setupViews);
 * onResumeFragment runs on each resume.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : HiltFragment<VB>() {
    protected val appState get() = appSession
    protected val tracker get() = eventTrackingManager

    abstract fun getLayoutRes(): Int
    abstract fun initUi()
    abstract fun setupViews()
    abstract fun onResumeFragment()

    override fun getLayoutId() = getLayoutRes()
    override fun initView() = initUi()
    override fun initListeners() = setupViews()
    override fun initData() {}

    override fun onResume() {
        super.onResume()
        onResumeFragment()
    }

    /** Whether the back press was taken by the screen. */
    open fun onBackPressed() = false

    override fun injectMembers(component: Any) {
        val injector = component as FragmentInjector
        when (this) {
            is SettingFragment -> injector.inject(this)
            is PolicyFragment -> injector.inject(this)
        }
    }
}
