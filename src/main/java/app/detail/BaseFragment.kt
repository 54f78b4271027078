/*
 * Base fragment that inflates a data-binding layout in onCreateView, returns its root, and then in
 * onViewCreated runs initView, initListeners and initData in that order. On attach it registers
 * itself with the hosting activity and with any parent fragment that implements FragmentOpener,
 * and on detach it removes itself from each of them. Navigation requests are passed to
 * FragmentOps, and resume and view destruction are logged with the concrete class name.
 */
package app.detail

import ads.AdsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.core.AppLogger
import app.core.WallpaperState
import app.preferences.WallpaperPreferences
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import tracking.EventTracker
import utils.FragmentOps

abstract class BaseFragment<out VB : ViewBinding> : androidx.fragment.app.Fragment(), FragmentOpener {
    private var _binding: @UnsafeVariance VB? = null
    /**
     * Throws NullPointerException if read before onCreateView has assigned _binding.
     */
    protected val binding get() = _binding!!

    @Inject
    lateinit var eventTrackingManager: EventTracker
    @Inject
    lateinit var preferencesHelper: WallpaperPreferences
    @Inject
    lateinit var appSession: WallpaperState
    @Inject
    lateinit var adManager: AdsManager

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initListeners()
    abstract fun initData()

    /**
     * The activity and the parent fragment are checked separately, so a nested fragment whose
     * activity and parent both implement FragmentOpener is registered with each.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentOpener) {
            context.addBackStackListener(this)
        }
        if (parentFragment is FragmentOpener){
        (parentFragment as FragmentOpener).addBackStackListener(this)
        }
    }
    /**
     * Mirrors onAttach, removing this fragment from whichever of the activity and parent fragment
     * implement FragmentOpener.
     */
    override fun onDetach() {
        super.onDetach()
        if (activity is FragmentOpener) (activity as FragmentOpener).removeBackStackListener(this)
        if (parentFragment is FragmentOpener) (parentFragment as FragmentOpener).removeBackStackListener(this)
    }

    override fun onResume() {
        super.onResume()
        AppLogger.info(">>>>>>>>OnResumeBase: ${this::class.java.name}")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself; the cast to VB is unchecked, so getLayoutId must match VB.
        _binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false) as VB
        return binding.root
    }

    /**
     * The view exists by now, so the hooks can touch binding; listeners are set up before initData
     * loads anything.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListeners()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppLogger.info(">>>>>>>>onDestroyView: ${this::class.java.name}")
    }

    /**
     * Opens the system chooser to send a fixed plain-text store link.
     */
    fun shareApp() {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=com.veltania.parallax.freewallpaper"
        )
        startActivity(Intent.createChooser(sharingIntent, "Share URL via"))
    }

    override fun openFragment(fragment: androidx.fragment.app.Fragment,containerId: Int,addToBackstack: Boolean,backstackTag: String?,enterAnimation: Int?,exitAnimation: Int?,popEnterAnimation: Int?,popExitAnimation: Int?) {
        // Unlike BaseActivity, the two navigation variants here call different FragmentOps
        // methods.
        FragmentOps.openFragment(this,fragment,containerId,addToBackstack,backstackTag,enterAnimation,exitAnimation,popEnterAnimation,popExitAnimation)
    }

    override fun openSupportFragment(fragment: Fragment, containerId: Int, addToBackstack: Boolean, backstackTag: String?, enterAnimation: Int?, exitAnimation: Int?, popEnterAnimation: Int?, popExitAnimation: Int?) {
FragmentOps.openSupportFragment(this,fragment,containerId,addToBackstack,backstackTag,enterAnimation,exitAnimation,popEnterAnimation,popExitAnimation)    }

    override fun addBackStackListener(fragment: BaseFragment<*>) { }

    override fun removeBackStackListener(fragment: BaseFragment<*>) {

    }

    /**
     * Default for subclasses to override; nothing in this class reads it.
     */
    open fun hasExtraPadding(): Boolean = false
}
