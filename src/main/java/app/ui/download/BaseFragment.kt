/*
 * Renames HiltFragment's setup hooks for the download screen and injects it through
 * FragmentInjector.
 */
package app.ui.download

import androidx.viewbinding.ViewBinding
import app.core.FragmentInjector
import app.favorite.HiltFragment

/** Base of the download screen: views, then the back button, then onViewReady. */
abstract class BaseFragment<VB : ViewBinding> : HiltFragment<VB>() {
    /**
     * Reads eventTrackingManager on each access, so it sees the injected value.
     */
    protected val tracker get() = eventTrackingManager

    abstract fun setupViews()
    abstract fun setupBackButton()
    abstract fun onViewReady()

    override fun initView() = setupViews()
    override fun initListeners() = setupBackButton()
    override fun initData() = onViewReady()

    /**
     * The cast means only a DownloadFragment may extend this base.
     */
    override fun injectMembers(component: Any) = (component as FragmentInjector).inject(this as DownloadFragment)
}
