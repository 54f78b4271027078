/*
 * Hosts the app's main screen. On a fresh start it puts the home screen in the main container, and
 * on every create it registers with the event bus and adds a default-network callback; onDestroy
 * releases both. Connectivity changes, from the callback and from a startup check, arrive as
 * NetworkChangeListener events. onNetworkChanged turns them into showing or hiding the network
 * dialog, and holds the dialog back until onResume while state is saved. Rating dialogs are
 * chained through DialogRateEvent ids 1 to 3, while back handling and GL preview removal depend on
 * the fragment in the main container and on shared appSession flags.
 */
package com.veltania.parallax.freewallpaper.ui.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewManagerFactory
import com.veltania.parallax.freewallpaper.common.eventbus.DialogRateEvent
import com.veltania.parallax.freewallpaper.common.eventbus.EventShowAlertNetworkWeak
import com.veltania.parallax.freewallpaper.common.eventbus.MenuBackEvent
import com.veltania.parallax.freewallpaper.common.eventbus.NavigateToDownloadFragment
import com.veltania.parallax.freewallpaper.common.eventbus.NetworkChangeListener
import com.veltania.parallax.freewallpaper.common.eventbus.RemoveGlPreview
import com.veltania.parallax.freewallpaper.common.eventbus.ScrollToTop
import com.veltania.parallax.freewallpaper.data.model.ScreenType
import com.veltania.parallax.freewallpaper.ui.splash.SplashViewModel
import app.core.AppLogger
import app.core.DisplayInfo
import app.core.EventBusHelper
import app.core.LayoutIds
import app.core.MiscIds
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentContainerBinding
import app.ui.dialog.OptionDialogFragment
import app.ui.download.DownloadFragment
import app.home.HomeFragment
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dialog.NetworkDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import wallpaper.player.MusicPlaybackManager
import app.preferences.WallpaperPreferences
import app.ratedialog.RatingAppDialog
import app.ratedialog.RatingChoiceDialog
import app.ratedialog.RatingFeedbackDialog
import app.ratedialog.RatingThanksDialog
import settings.SettingFragment
import tracking.EventTracker
import utils.DelayUtils
import utils.NetworkUtils
import utils.ReviewTracker

@AndroidEntryPoint
class MainActivity : BaseMainActivity<FragmentContainerBinding>() {
    /**
     * Set by registerNetworkCallback and cleared in onDestroy after unregistering; null means
     * there is nothing to unregister.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * True when the device was offline at registration or after onLost. onAvailable posts a
     * reconnect only while this is true, so repeated onAvailable calls during one connection give
     * a single event.
     */
    private var networkLost = false

    /**
     * True only between onResume and onPause; the network callback animates the status bar and
     * hides the dialog only while this holds.
     */
    private var resumed = false

    /**
     * While true, showDialogCheckNetwork returns without showing anything.
     */
    private var isSuppressed = false

    /**
     * Set when a disconnect arrives after state is saved, because a dialog fragment cannot be
     * shown then. onResume consumes it and shows the dialog only if the device is still offline.
     */
    private var networkDialogPending = false

    /**
     * Adds the transaction to the back stack, so the home screen itself is a back-stack entry.
     */
    fun addMainFragment() {
        supportFragmentManager.beginTransaction()
            .replace(LayoutIds.mainContainer, HomeFragment())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Pops one entry only when appSession.isPendingMain is set and home is not already on top. It
     * then clears the flag, so later resumes do not pop again.
     */
    private fun popBackStackIfNeeded() {
        if (supportFragmentManager.findFragmentById(LayoutIds.mainContainer) is HomeFragment) return
        if (appSession.isPendingMain) {
            supportFragmentManager.popBackStack()
            appSession.isPendingMain = false
        }
    }

    private val mainViewModel: MainViewModel by viewModels()


    private val splashViewModel: SplashViewModel by viewModels()

    /**
     * Posts only the disconnected case; a connected start sends no event.
     */
    private fun checkNetworkConnection() {
        if (!NetworkUtils.isConnected()) {
            EventBus.getDefault().post(NetworkChangeListener(false))
        }
    }

    override fun getLayoutId(): Int {
        return MiscIds.activityMain
    }

    override fun initView() {
    }

    override fun initData() {
    }

    /**
     * Any null along the chain gives false.
     */
    private fun isDialogShowing(): Boolean {
        return networkDialog?.dialog?.isShowing == true
    }

    private fun showConfirmDialog() {
        OptionDialogFragment().apply {
            // Only a positive answer finishes the activity; a negative one leaves it open.
            setCallback { isOk -> if (isOk) finish() }
            show(supportFragmentManager, "DialogConfirm")
        }
    }

    /**
     * Stops if the app is already rated, the session is not eligible, a dialog is already
     * scheduled, or the activity is ending. The flag is set before the 2-second wait so that
     * resumes during the wait schedule nothing more.
     */
    private fun showRatingDialog() {
        AppLogger.info("MainActivity showDialogRating 1")
        if (preferencesHelper.rateApp) return
        AppLogger.info("MainActivity showDialogRating 2")
        if (!appSession.isRatingEligible()) return
        AppLogger.info("MainActivity showDialogRating 3")
        if (ratingDialogShown) return
        AppLogger.info("MainActivity showDialogRating 4")
        if (isFinishing || isDestroyed) return
        AppLogger.info("MainActivity showDialogRating 5")
        ratingDialogShown = true
        RatingAppDialog().let { dialog ->
            DelayUtils.delay(2000) {
                // If the dialog cannot be shown when the wait ends, the flag is reset so a later
                // resume can try again.
                if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) ratingDialogShown = false
                else dialog.show(supportFragmentManager, RatingAppDialog::class.java.name)
            }
        }
    }


    /**
     * Instance state, so it starts false again when the activity is recreated.
     */
    private var ratingDialogShown = false

     /**
      * Example: with shouldReload true and isNetworkRetryNeeded false, nothing is shown. A block
      * flag, the suppression flag, or a dialog already showing under the tag also stop it.
      */
     override fun showDialogCheckNetwork(shouldReload: Boolean) {
        if (shouldReload && !appSession.isNetworkRetryNeeded) return
        if (appSession.isNetworkDialogBlocked || isSuppressed) return
        val fm = supportFragmentManager ?: return
        if (fm.findFragmentByTag("DialogCheckNetwork").let { it as? NetworkDialogFragment }?.dialog?.isShowing == true) return
        networkDialog = NetworkDialogFragment.newInstance {
            // Opens the download screen, nested inside the settings screen when that one is shown
            try {
                // The child container is checked before the main one; under settings, the download
                // screen is opened in the child container only if it is not already there.
                val current = fm.findFragmentById(LayoutIds.childContainer)
                    ?: fm.findFragmentById(LayoutIds.mainContainer)
                if (current !is SettingFragment) {
                    openFragment(DownloadFragment(), LayoutIds.mainContainer, true, "DownloadFragment")
                } else {
                    val child = current.childFragmentManager.findFragmentById(LayoutIds.childContainer)
                    if (child !is DownloadFragment) {
                        openFragment(DownloadFragment(), LayoutIds.childContainer, true, "DownloadFragment")
                    }
                }
            } catch (e: Exception) {
            }
        }
        networkDialog?.show(fm, "DialogCheckNetwork")
    }

    /**
     * Passes the base class's default value for shouldReload.
     */
    fun showNetworkDialog() = showDialogCheckNetwork()
    fun getContentFragmentManager() = supportFragmentManager
    fun getMainHost() = this
    fun getMainActivity() = this

    /**
     * Dismisses after one second in lifecycleScope, reading the field when the delay ends. The
     * coroutine is cancelled if the activity is destroyed first.
     */
    fun hideNetworkDialog() {
        if (networkDialog?.dialog?.isShowing == true) {
            lifecycleScope.launch {
                delay(1000)
                networkDialog?.dialog?.dismiss()
            }
        }
    }

     /**
      * Super is never called, so the system back action never pops the stack; the download screen
      * pops it here, and null or other fragments make back do nothing.
      */
     override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(LayoutIds.mainContainer)
        when {
            currentFragment == null -> Unit
            // The settings screen handles its own back through MenuBackEvent.
            currentFragment is SettingFragment -> EventBusHelper.post(MenuBackEvent())
            currentFragment is DownloadFragment -> supportFragmentManager.popBackStack()
            currentFragment is HomeFragment -> {
                // Example: pageIndex 2 posts ScrollToTop. Only page 0 with a backStackCount of 0
                // asks to confirm exit.
                if (appSession.pageIndex == 0 && appSession.backStackCount == 0) showConfirmDialog()
                else EventBusHelper.post(ScrollToTop())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
        // On recreation the fragment manager restores the fragments itself, so the home screen is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            enableEdgeToEdge()
            setup()
            // The bus was registered just above, and the default thread mode delivers the event at
            // once, so an offline start may show the dialog here.
            checkNetworkConnection()
            initNothing()
            addMainFragment()
            DisplayInfo.prepare()
            onSetupComplete()
            AppLogger.info("MainActivity onCreate 1")
        } else (supportFragmentManager.findFragmentByTag("DialogCheckNetwork") as? NetworkDialogFragment)?.let {
            // A network dialog rebuilt from saved state has lost its action, so a new one replaces it.
            it.dismissAllowingStateLoss()
            showDialogCheckNetwork()
        }
        // Runs on both paths, which matches the unconditional unregister in onDestroy.
        registerNetworkCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
        appSession.isActivityVisible = false
        appSession.isActivityDestroyed = true
        EventBusHelper.unregister(this)
        if (networkCallback != null) {
            // ConnectivityManager throws when asked to unregister a callback it does not hold, so
            // the call is wrapped.
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
            try {
                networkCallback?.let { cm.unregisterNetworkCallback(it) }
                networkCallback = null
            } catch (e: Exception) {
            }
        }
        AppLogger.info("MainActivity destroy release parallax")
    }

    @Subscribe
    fun onDialogRateEvent(eventRate: DialogRateEvent) {
        // Id 1: yes opens the choice dialog and no opens the feedback dialog. Id 2: yes starts the
        // Play in-app review. Id 3: yes sends feedback. A negative answer on ids 2 and 3 does
        // nothing, and neither does any other id.
        when (eventRate.dialogRateEventId) {
            1 -> if (eventRate.isOk) RatingChoiceDialog().show(supportFragmentManager, RatingChoiceDialog::class.java.simpleName)
            else RatingFeedbackDialog.show(supportFragmentManager)
            2 -> if (eventRate.isOk) {
                val manager = ReviewManagerFactory.create(this)
                manager.requestReviewFlow().addOnCompleteListener { task ->
                    try {
                        if (task.isSuccessful) {
                            val flow = manager.launchReviewFlow(this@MainActivity, task.result)
                            // The app is marked rated whether the review flow succeeds, fails or
                            // throws.
                            flow.addOnCompleteListener { _ -> ReviewTracker.markRated(packageName) }
                        } else ReviewTracker.markRated(packageName)
                    } catch (e: Exception) {
                        ReviewTracker.markRated(packageName)
                    }
                }
                // Set at once, without waiting for the asynchronous review callbacks.
                preferencesHelper.rateApp = true
            }
            3 -> if (eventRate.isOk) {
                preferencesHelper.rateApp = true
                try {
                    mainViewModel.sendFeedback(mainViewModel.buildFeedback(eventRate.contentFeedback, this, eventRate.isFromSetting))
                } catch (e: Exception) {
                }
                // The thanks dialog is shown even if building or sending the feedback threw.
                val ratingThanksDialog = RatingThanksDialog()
                ratingThanksDialog.show(supportFragmentManager, "ThankYouForFeedbackDialog")
            }
        }
    }

    /**
     * MAIN thread mode runs the animation on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventShowAlertNetworkWeak(event: EventShowAlertNetworkWeak) {
        animateStatusBarOnWeakNetwork()
    }

    @Subscribe
    fun onNavigateToDownload(event: NavigateToDownloadFragment) {
        openFragment(DownloadFragment(), LayoutIds.mainContainer, true, "DownloadFragment")
    }

    @Subscribe
    fun onNetworkChanged(event: NetworkChangeListener) {
        // On connect, the config is reloaded and the dialog hidden. On disconnect, the dialog is
        // shown now, or deferred to onResume if state is saved.
        if (event.isConnected) {
            splashViewModel.loadConfig()
            hideNetworkDialog()
        } else if (supportFragmentManager.isStateSaved) networkDialogPending = true
        else showDialogCheckNetwork()
    }

    override fun onPause() {
        super.onPause()
        AppLogger.info("MainActivity onPause")
        // Position 1 marks a pause and 0 a resume; updateGlPreview may post either.
        updateGlPreview(1)
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        AppLogger.info("MainActivity onResume")
        updateGlPreview(0)
        resumed = true
        appSession.isPaused = false
        // Cleared on every resume.
        if (appSession.isPendingReturn) {
            appSession.isPendingReturn = false
        }
        // Order: offer rating, pop a pending screen, then show any deferred network dialog.
        showRatingDialog()
        popBackStackIfNeeded()
        if (networkDialogPending) {
            networkDialogPending = false
            if (!NetworkUtils.isConnected()) showDialogCheckNetwork()
        }
    }



    /**
     * The conditions are read when the 500 ms delay ends, not when the call is made. Example:
     * pausing while the library screen is current posts nothing.
     */
    private fun updateGlPreview(position: Int) {
        AppLogger.info("MainActivity GlPreview 1")
        DelayUtils.delay(500) {
            if (appSession.backStackCount == 0) {
                if (supportFragmentManager.findFragmentById(LayoutIds.mainContainer) is HomeFragment) return@delay
                if (appSession.currentScreen == ScreenType.LIBRARY) return@delay
                if (appSession.isSettingsOpen) return@delay
                AppLogger.info("MainActivity GlPreview 2")
                EventBusHelper.post(RemoveGlPreview(position))
            }
        }
    }

    @Inject lateinit var preferencesHelper: WallpaperPreferences
    @Inject lateinit var dataHelper: EventTracker
    @Inject lateinit var settingsHelper: MusicPlaybackManager

    private fun onSetupComplete() {}

    /**
     * Seeds networkLost from the current state, so that after an offline start the first usable
     * onAvailable posts a connected event. Callbacks arrive off the main thread, hence
     * runOnUiThread.
     */
    private fun registerNetworkCallback() {
        if (!NetworkUtils.isConnected()) networkLost = true
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // If connectivity is not yet reported, networkLost stays true and a later
                // onAvailable can still post.
                if (!NetworkUtils.isConnected()) return
                if (networkLost) {
                    networkLost = false
                    runOnUiThread {
                        EventBus.getDefault().post(NetworkChangeListener(true))
                        if (resumed) {
                            hideNetworkDialog()
                            DelayUtils.delay(500) { animateStatusBarOnReconnect() }
                        }
                    }
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                networkLost = true
                runOnUiThread {
                    EventBus.getDefault().post(NetworkChangeListener(false))
                    if (resumed) {
                        // The lost-network animation is skipped while the network dialog is
                        // visible.
                        if (isDialogShowing()) return@runOnUiThread
                        animateStatusBarOnNetworkLost()
                    }
                }
            }
        }
        networkCallback = callback
        // Tracks the system default network; an existing default network triggers onAvailable
        // right after registering.
        cm.registerDefaultNetworkCallback(callback)
    }

    private fun initNothing() {}

    private fun setup() {}

    companion object

}
