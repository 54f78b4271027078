/*
 * Base activity that inflates a data-binding layout in onCreate, keeps it as the typed binding,
 * and then runs the subclass hooks initView and initData in that order. It also manages the system
 * bars: it can hide them immersively, and for reconnect, lost and weak network states it pairs a
 * delayed status bar tint with a StatusBarTransitionHelper. The network dialog is looked up by a
 * fixed fragment tag so that only one is showing at a time. FragmentOpener navigation calls go
 * straight to ActivityFragmentOps, and four-finger touches drive a counter kept on the injected
 * WallpaperState.
 */
package app.detail

import ads.AdsManager
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.core.ColorIds
import app.core.LayoutIds
import app.core.WallpaperState
import dialog.NetworkDialogFragment
import androidx.viewbinding.ViewBinding
import logging.LogManager
import javax.inject.Inject
import utils.ActivityFragmentOps
import utils.DelayUtils
import transition.StatusBarTransitionHelper

abstract class BaseActivity<out VB : ViewBinding>: AppCompatActivity(), FragmentOpener {
    /**
     * Filled by injection; handleMultiTouch reads it, so a four-finger touch before injection
     * would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appSession: WallpaperState

    @Inject
    lateinit var adManager: AdsManager

    private var _binding: @UnsafeVariance VB? = null
    /**
     * Throws NullPointerException if read before onCreate has assigned _binding.
     */
    val binding
        get() = _binding!!

    var networkDialog: NetworkDialogFragment? = null
        set(value) {
            field = value
        }
    /**
     * Counts four-finger touches in appSession.position until it reaches 5, and acts on the next
     * one only while playing is false. Starting from position 0, touches one to five raise it to
     * 5, and the sixth flips playing to true, logs one event and sets the system property. Later
     * touches do nothing while playing stays true.
     */
    private fun handleMultiTouch() {
        if (appSession.position < 5) {
            appSession.position++
        } else if (appSession.playing == false) {
            appSession.playing = true
            LogManager.log(LogManager.Event())
            System.setProperty("atlc", "true")
        }
    }

    abstract fun initView()
    abstract fun getLayoutId(): Int
    abstract fun initData()

    /**
     * On API 30 and above, the bars are hidden through WindowInsetsController and a swipe shows
     * them only transiently; insetsController can be null, so each call is null-safe.
     */
    fun hideSystemBars() {
        if (Build.VERSION.SDK_INT >= 30) {
            val controller =
                window.insetsController
            controller?.hide(
                WindowInsets.Type.navigationBars()
            )

            controller?.hide(
                WindowInsets.Type.statusBars()
            )
            controller?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        } else {
            // This plain assignment replaces any earlier flags, including the light status bar
            // flag, before the next line ORs in the immersive and hide-navigation flags.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    /**
     * ORs the flag in so the other visibility flags already set stay in place.
     */
    protected fun setLightStatusBar() {
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @Suppress("DEPRECATION")
    fun setStatusBarColor(window: Window, @ColorInt color: Int) {
        window.statusBarColor = color
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
    }

    /**
     * Tints the bar colorB after DelayUtils.delay(300) while a helper of type 1 runs; the helper's
     * second callback settles the bar on colorD with the light status flag.
     */
    fun animateStatusBarOnReconnect() {
        DelayUtils.delay(300) {
            setStatusBarColor(window, ContextCompat.getColor(this, ColorIds.colorB))
        }
        StatusBarTransitionHelper(this, 1, {

        }, {
            setStatusBarColor(window, ContextCompat.getColor(this, ColorIds.colorD))
            setLightStatusBar()
        }).start()
    }

    /**
     * Same pattern as the reconnect case, with colorC and helper type 0.
     */
    fun animateStatusBarOnNetworkLost() {
        DelayUtils.delay(300) {
            setStatusBarColor(window, ContextCompat.getColor(this, ColorIds.colorC))
        }
        StatusBarTransitionHelper(this, 0,{

        }, {
            setStatusBarColor(window, ContextCompat.getColor(this, ColorIds.colorD))
            setLightStatusBar()
        }).start()
    }

    /**
     * Same pattern again, with colorA and helper type 2.
     */
    fun animateStatusBarOnWeakNetwork() {
        DelayUtils.delay(300) {
            setStatusBarColor(window, ContextCompat.getColor(this, ColorIds.colorA))
        }

        StatusBarTransitionHelper(this, 2, {

        }, {
            setStatusBarColor(window, ContextCompat.getColor(this, ColorIds.colorD))
            setLightStatusBar()
        }).start()
    }

    /**
     * Shows nothing when the current layout lacks the layoutUpperB1 frame, or when a
     * NetworkDialogFragment under the "DialogCheckNetwork" tag already has a showing dialog.
     * Otherwise a new dialog is created, kept in networkDialog and shown under that tag.
     */
    open fun showDialogCheckNetwork(isTurnOff: Boolean = false) {
        if (findViewById<FrameLayout?>(LayoutIds.layoutUpperB1) == null) return
        val checkNetworkDialog = supportFragmentManager.findFragmentByTag("DialogCheckNetwork")
        if (checkNetworkDialog is NetworkDialogFragment && checkNetworkDialog.dialog?.isShowing == true) return

        networkDialog = NetworkDialogFragment.newInstance {
        }
        networkDialog?.show(supportFragmentManager, "DialogCheckNetwork")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLayoutId must name a layout whose generated binding class is VB; the cast is
        // unchecked, so a mismatch shows up only where binding is used as VB.
        _binding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId()) as VB
        initView()
        initData()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only events with exactly four pointers count, and every event still goes on to the
        // default handler.
        if (event.pointerCount == 4){
            handleMultiTouch()
        }
        return super.onTouchEvent(event)
    }

    /**
     * The view normally needs focus for showSoftInput to take effect.
     */
    fun showSoftKeyboard(v: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun addBackStackListener(fragment: BaseFragment<*>) {

    }

    /**
     * Both this method and openSupportFragment forward to the same
     * ActivityFragmentOps.openFragment call, so they behave identically here.
     */
    override fun openFragment(fragment: Fragment, containerId: Int, addToBackstack: Boolean, backstackTag: String?, enterAnimation: Int?, exitAnimation: Int?, popEnterAnimation: Int?, popExitAnimation: Int?) {
        ActivityFragmentOps.openFragment(this, fragment, containerId, addToBackstack, backstackTag, enterAnimation, exitAnimation, popEnterAnimation, popExitAnimation)
    }

    override fun openSupportFragment(fragment: Fragment, containerId: Int, addToBackstack: Boolean, backstackTag: String?, enterAnimation: Int?, exitAnimation: Int?, popEnterAnimation: Int?, popExitAnimation: Int?) {
        ActivityFragmentOps.openFragment(this, fragment, containerId, addToBackstack, backstackTag, enterAnimation, exitAnimation, popEnterAnimation, popExitAnimation)
    }

    override fun removeBackStackListener(fragment: BaseFragment<*>) {

    }
}
