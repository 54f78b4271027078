/*
 * Runs the launch screen. onCreate counts the open, fetches the messaging token and, from SDK 33,
 * asks for the notification permission, whose answer goes to onPermissionResult. initView loads
 * config and requests consent, and requestAds then loads the splash ads. The splash ends when the
 * interstitial closes (adListener.onAdClose) or when the 10-second wait finds no interstitial
 * loaded; either path shows the age onboarding fragment or restarts the main activity. The fields
 * introShown, adLoaded and hasRequest carry state between these callbacks, and onPermissionReady
 * uses introShown to show the onboarding again if the permission flow emptied the fragment
 * container.
 */
package com.veltania.parallax.freewallpaper.ui.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.messaging.FirebaseMessaging
import com.tp.tracking.event.NOTIFY_ACTION
import com.tp.tracking.event.NOTIFY_FROM
import com.tp.tracking.event.NOTIFY_TYPE
import com.tp.tracking.event.ScreenName
import com.tp.tracking.model.TrackingNotifyPermission
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.common.eventbus.EventPassSplash
import com.veltania.parallax.freewallpaper.common.eventbus.OnAppOpenEvent
import com.veltania.parallax.freewallpaper.model.CommonInfo
import dagger.hilt.android.AndroidEntryPoint
import permission.PermissionExplainFragment
import app.preferences.WallpaperPreferences
import app.databinding.AdsBinding
import app.config.ConfigManager
import app.core.AppLogger
import app.core.EventBusHelper
import core.R
import utils.DelayUtils
import callback.ConsentCallback
import app.consent.ConsentManager
import app.launcher.MainActivityLauncher
import app.ads.AdData
import ads.AdUnitIds
import ads.NativeAdCache
import app.ads.NativeAdCallback as InterAdCallback
import notification.NotificationLifecycle
import tracking.EventTracker
import age.ui.AgeOnboardingFragment
import ui.splash.intro.Intro1Fragment
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SplashActivity : BaseSplashActivity<AdsBinding>() {
    @Inject
    lateinit var notificationLifecycle: NotificationLifecycle
    @Inject lateinit var appPreferencesHelper: WallpaperPreferences

    @Inject
    lateinit var eventTrackingManager: EventTracker
    @Inject
    lateinit var preferencesHelper: WallpaperPreferences

    /**
     * Becomes true 1000 ms after intentLauncher returns a result. onResume only calls
     * onPermissionReady while this is true.
     */
    private var hasRequest = false
    /**
     * Set by showIntro. onPermissionReady shows the onboarding again only after it has been shown
     * once, so the permission flow alone never starts it.
     */
    private var introShown = false
    /**
     * Set by adListener.onAdLoaded and read by requestAds after its 10-second delay to decide
     * whether to leave the splash without the interstitial.
     */
    private var adLoaded = false
    @Inject
    lateinit var configManager: ConfigManager<CommonInfo>
    private val viewModel by viewModels<SplashViewModel>()

    /**
     * Holds the cleaned notification action from parseNotifyIntent, which also copies it into
     * appSession. It stays empty when no "local_notify_action" extra arrives.
     */
    private var actionNotify: String = ""

    /**
     * Lazy, so the consent helper is first built in initView, once the activity exists.
     */
    private val adHelper by lazy { ConsentManager.FACTORY.create(this) }

    /**
     * Passed to adManager.loadInterSplash. Only onAdLoaded, onAdLoadFailed and onAdClose act; the
     * other callbacks are empty.
     */
    private val adListener = object : InterAdCallback {
        override fun onAdLoaded(data: AdData) {
            // Once this is true, the fallback in requestAds does nothing, so leaving the splash
            // then depends on onAdClose.
            adLoaded = true
        }

        override fun onAdOpened() {
        }

        override fun onAdLoadFailed(loadAdError: com.google.android.gms.ads.LoadAdError) {
            DelayUtils.hide(binding.adContainerStart)
        }

        override fun onAdCompleted() {
        }

        override fun onAdClicked() {
        }

        // Closing the interstitial is one way out of the splash. It hides the ad container, posts
        // EventPassSplash, then picks the route from passIntro. The timeout path in requestAds
        // checks viewModel.hasAcceptedPolicy instead.
        override fun onAdClose() {
            DelayUtils.hide(binding.adContainerStart)
            EventBusHelper.post(EventPassSplash())

            if (!appPreferencesHelper.passIntro) {
                showIntro()
            } else {
                MainActivityLauncher.restartMainActivity(this@SplashActivity)
            }
        }

        override fun onAdFailedToShow(error: com.google.android.gms.ads.AdError) {
        }

        override fun onAdImpression() {
        }
    }

    /**
     * The result itself is ignored. Setting hasRequest after 1000 ms means only an onResume that
     * runs after that delay calls onPermissionReady.
     */
    private val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        DelayUtils.runDelayed(1000) {
            hasRequest = true
        }
    }

    /**
     * Launched from onCreate and again from the explain fragment's allow button. Both results
     * arrive in onPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        onPermissionResult(isGranted)
    }

    private fun trackOpenApp() {
        AppEventsLogger.newLogger(this).logEvent("open_app")
    }

    private fun trackNotifyOpen(type: NOTIFY_TYPE) {
        MainApplication.instance.eventTracker.trackNotify(
            ntfFrom = NOTIFY_FROM.OFFLINE,
            action = NOTIFY_ACTION.OPENNTF,
            ntfType = type
        )
    }

    /**
     * Builds one TrackingNotifyPermission from the four values, with by_system, open_time,
     * popup_explain and status, and hands it to the injected tracker.
     */
    private fun trackNotifyPermission(
        bySystem: com.tp.tracking.event.StatusType,
        openTime: Int,
        popupExplain: com.tp.tracking.event.StatusType,
        status: com.tp.tracking.event.StatusType,
    ) {
        // each report is its own permission-process event (the tracker reads it from the holder)
        tracking.permission.PermissionProcessHolder.create()
        eventTrackingManager.trackNotifyPermission(
            TrackingNotifyPermission().apply {
                this.by_system = bySystem
                this.open_time = openTime
                this.popup_explain = popupExplain
                this.status = status
            }
        )
    }

    private fun onPermissionResult(isGranted: Boolean) {
        // Read once before branching so every report in this call carries the same count.
        val openTime = appPreferencesHelper.countShowPrePermissionNotify

        // When granted, popupExplain is the status stored in appSession if the explain popup was
        // shown earlier, otherwise CANCEL. When denied, a report is sent only if the explain popup
        // was already shown; the first denial is reported later by the explain fragment's decline
        // path.
        if (isGranted) {
            onPermissionReady()
            showDialogCheckNetwork(true)
            AppLogger.info("Allow permission notify !")
            if (appPreferencesHelper.isShowExplainPermissionNotify) {
                trackNotifyPermission(
                    bySystem = com.tp.tracking.event.StatusType.OK,
                    openTime = openTime,
                    popupExplain = appSession.getPopupExplainStatus(),
                    status = com.tp.tracking.event.StatusType.OK
                )
            } else {
                trackNotifyPermission(
                    bySystem = com.tp.tracking.event.StatusType.OK,
                    openTime = openTime,
                    popupExplain = com.tp.tracking.event.StatusType.CANCEL,
                    status = com.tp.tracking.event.StatusType.OK
                )
            }
        } else {
            AppLogger.info("Deny permission notify !")
            if (appPreferencesHelper.isShowExplainPermissionNotify) {
                trackNotifyPermission(
                    bySystem = com.tp.tracking.event.StatusType.OK,
                    openTime = openTime,
                    popupExplain = appSession.getPopupExplainStatus(),
                    status = com.tp.tracking.event.StatusType.NOK
                )
            }
            // Rationale true sets the flag to 1. Rationale false with the flag at 1 resets it to
            // 0. Rationale false with any other value leaves it unchanged.
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                appPreferencesHelper.isShowDialogNotifySystem = 1
            } else {
                if (appPreferencesHelper.isShowDialogNotifySystem == 1) {
                    appPreferencesHelper.isShowDialogNotifySystem = 0
                }
            }

            // If the explain popup was already shown, this only calls onPermissionReady, so the
            // explain fragment appears at most once while that preference stays set.
            showExplainPermissionDialog()
        }
    }

    /**
     * Hides the ad views and progress bar, shows the fragment container and adds
     * AgeOnboardingFragment on the back stack. It is called from onAdClose, the requestAds timeout
     * and onPermissionReady.
     */
    private fun showIntro() {
        introShown = true
        DelayUtils.hide(binding.adContainerStart)
        DelayUtils.hide(binding.progressBar)
        DelayUtils.hide(binding.adIcon)
        DelayUtils.show(findViewById(R.id.fragment_container))
        DelayUtils.hide(binding.adContainerEnd)
        addFragment(AgeOnboardingFragment())
    }

    private fun showExplainPermissionDialog() {
        if (appPreferencesHelper.isShowExplainPermissionNotify) {
            onPermissionReady()
            return
        }
        // Stored before the fragment appears so a later grant or deny in onPermissionResult
        // reports the popup as OK.
        appSession.setPopupExplainStatus(com.tp.tracking.event.StatusType.OK)
        lifecycleScope.launch {
            delay(500)
            // Pops the top back-stack entry, which can be the age onboarding fragment. That is why
            // onPermissionReady checks for an empty container and shows it again.
            supportFragmentManager.popBackStackImmediate()
            delay(500)
            val fragment = PermissionExplainFragment.newInstance { allow ->
                if (allow) {
                    // Asks the system again. The answer comes back to onPermissionResult, where
                    // the explain preference decides which report is sent.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    // On decline the onboarding resumes and both the popup and the final status
                    // are reported as NOK.
                    showDialogCheckNetwork(true)
                    onPermissionReady()
                    trackNotifyPermission(
                        bySystem = com.tp.tracking.event.StatusType.OK,
                        openTime = appPreferencesHelper.countShowPrePermissionNotify,
                        popupExplain = com.tp.tracking.event.StatusType.NOK,
                        status = com.tp.tracking.event.StatusType.NOK
                    )
                }
            }
            // Despite the name, replaceFragment adds the fragment, so whatever is below stays in
            // the container.
            replaceFragment(fragment, "ExplainPermissionNotify")
        }
    }

    /**
     * The permission step has ended: the onboarding goes on. When the explain flow's pop removed the
     * age screen (the container is empty), it shows again.
     */
    private fun onPermissionReady() {
        // Example: if the explain flow popped the age fragment, findFragmentById returns null and
        // showIntro adds it again. If the fragment is still there, nothing happens.
        if (introShown && supportFragmentManager.findFragmentById(R.id.fragment_container) == null) showIntro()
    }

    /**
     * Only intents without a data URI and with extras are checked for notification extras; an
     * intent without extras is logged and ignored.
     */
    private fun readIntentExtras() {
        val localIntent = intent
        if (localIntent != null && localIntent.data == null) {
            val extras = localIntent.extras
            if (extras == null) {
                AppLogger.info(">>>>>>>>>>>>>>localIntent.extras = null")
                return
            }
            handleNotifyIntent(localIntent)
        }
    }

    /**
     * Cleans the action extra. "#openapp" becomes empty, and any other non-empty value loses every
     * '#', so "#home" becomes "home". An empty action falls back to the "onSearchKey" extra's
     * text: "KeySearch:Cats" becomes "cats", while text without the prefix keeps its case. If that
     * extra is absent, toString on null gives the text null.
     */
    private fun parseNotifyIntent() {
        val intent = intent
        val actionNotify = intent.getStringExtra("local_notify_action")
        AppLogger.info(">>>>>>>>>>>>>>checkIntentData: $actionNotify")
        if (actionNotify != null) {
            val localObject = if (actionNotify.isNotEmpty()) {
                if (actionNotify == "#openapp") "" else actionNotify.replace(
                    "#".toRegex(),
                    ""
                )
            } else {
                val searchValue = intent.getSerializableExtra("onSearchKey").toString()
                if (searchValue.lowercase(Locale.getDefault()).contains("keysearch:")) {
                    searchValue.lowercase(Locale.getDefault())
                        .replace("keysearch:", "")
                } else {
                    searchValue
                }
            }

            this.actionNotify = localObject
            appSession.setActionNotify(localObject)
            AppLogger
                .info(">>>>>>>>>>notifyActionReceive actionNotify=${this.actionNotify}")
        }

        // Maps each known tracking tag to a NOTIFY_TYPE open event. Unknown tags and a missing
        // extra send nothing.
        val type = intent.getStringExtra("notify_tracking_tag")
        type?.let {
            when(it) {
                "notify_d1" -> this.trackNotifyOpen(NOTIFY_TYPE.D1)
                "notify_d2" -> this.trackNotifyOpen(NOTIFY_TYPE.D2)
                "notify_after_10m" -> this.trackNotifyOpen(NOTIFY_TYPE.M10)
                "notify_sunday" -> this.trackNotifyOpen(NOTIFY_TYPE.SUNDAY)
                "notify_friday" -> this.trackNotifyOpen(NOTIFY_TYPE.SATURDAY)
                "notify_after_7d_setting_ringtone" -> this.trackNotifyOpen(NOTIFY_TYPE.SETTING_7D)
                "notify_d2_contact" -> this.trackNotifyOpen(NOTIFY_TYPE.D2_CONTACT)
                "notify_d1_collection" -> this.trackNotifyOpen(NOTIFY_TYPE.D1_COLLECTION)
            }
        }
    }

    /**
     * Asynchronous: the token is saved to preferences when the task succeeds. On failure the
     * stored token is left as it was.
     */
    private fun requestFcmToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    AppLogger.debug(
                        "Fetching FCM registration token failed" + task.exception
                    )
                    return@addOnCompleteListener
                }
                val token = task.result
                AppLogger.info("Fetching FCM success")
                appPreferencesHelper.fcmToken = token
            }
    }


    /**
     * Parsing runs only when at least one of the two notification extras is present.
     */
    private fun handleNotifyIntent(intent: Intent) {
        if (intent.hasExtra("local_notify_action") || intent.hasExtra("notify_tracking_tag")) {
            parseNotifyIntent()
        }
    }

    /**
     * A new fragment has no tag until it is added, so fragment.tag passes null here and the
     * fragment is added untagged.
     */
    private fun addFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, fragment, fragment.tag)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Adds on top with enter, exit and pop animations, and records a back-stack entry so
     * popBackStackImmediate can remove it.
     */
    private fun replaceFragment(
        fragment: Fragment,
        tag: String,
    ) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.enter,
                R.anim.exit,
                R.anim.pop_enter,
                R.anim.pop_exit
            )
            .add(R.id.fragment_container, fragment, tag)
            .addToBackStack(null)
            .commit()
    }

    /**
     * The consent request starts inside a coroutine. readIntentExtras and
     * notificationLifecycle.start run without waiting for its callback.
     */
    override fun initView() {
        AppLogger.info("SplashActivity ---> start load config")
        viewModel.loadConfig()
        lifecycleScope.launch {
            AppLogger.info("SplashActivity ---> start cmp")
            adHelper.requestConsent(
                object : ConsentCallback {
                    override fun onConsentResult(canRequestAds: Boolean) {
                        // canRequestAds is not checked; ads are requested whatever the consent
                        // answer is.
                        requestAds()
                    }

                    // Ads are requested both from this error callback and from onConsentResult.
                    override fun onConsentError(error: String) {
                        requestAds()
                    }

                }
            )
        }
        readIntentExtras()
        notificationLifecycle.start()
    }

    /**
     * Starts the native and interstitial loads and caches a native ad for the age screen, then
     * waits 10 s as a fallback deadline.
     */
    fun requestAds() {
        lifecycleScope.launch {
            adManager.loadNativeSplash(this@SplashActivity, this@SplashActivity)
            adManager.attachNativeAds(binding)
            adManager.loadInterSplash(this@SplashActivity, this@SplashActivity, adListener)
            NativeAdCache
                .requestNativeAge1(this@SplashActivity, AdUnitIds.interIntroId)
            // lifecycleScope cancels this wait if the activity is destroyed, so the fallback never
            // runs after onDestroy.
            delay(10000)
            // Move on without the interstitial if it has not loaded in time
            if (!adLoaded) {
                withContext(Dispatchers.Main) {
                    EventBusHelper.post(EventPassSplash())
                    DelayUtils.hide(binding.adContainerStart)
                    // Users who have not accepted the policy go to the onboarding; everyone else
                    // restarts the main activity.
                    if (!viewModel.hasAcceptedPolicy()) {
                        showIntro()
                    } else {
                        MainActivityLauncher.restartMainActivity(this@SplashActivity)
                    }
                }
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initData() {
    }

    /**
     * Back does nothing with no fragments, or when the last fragment is Intro1Fragment or
     * AgeOnboardingFragment, so the user cannot back out of those screens here.
     */
    override fun onBackPressed() {
        if(supportFragmentManager.fragments.isEmpty()) return
        val currentFragment = supportFragmentManager.fragments.last()
        if(currentFragment is Intro1Fragment) return
        if(currentFragment is AgeOnboardingFragment) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the open time in appSession before any ad or permission step runs.
        appSession.setAppOpenTime(System.currentTimeMillis())
        // The prefix increment stores one more than the saved count, and the assignment writes
        // that same value again; for example, 4 becomes 5.
        preferencesHelper.numberOpenApp = ++preferencesHelper.numberOpenApp
        enableEdgeToEdge()
        EventBusHelper.post(OnAppOpenEvent())
        hideSystemBars()
        requestFcmToken()
        trackOpenApp()
        // From SDK 33 posting notifications is a runtime permission: it is asked for once per
        // open, and the answer comes back through onPermissionResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The result is delivered to onPermissionResult through permissionLauncher.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    companion object {}

    override fun onDestroy() {
        super.onDestroy()
        // Removes this activity from the event bus when it is destroyed.
        EventBusHelper.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The screen view is tracked on every resume, including resumes where hasRequest is still
        // false.
        eventTrackingManager.trackGoToScreen(ScreenName.SPLASH)
        if (!hasRequest) {
            return
        }
        AppLogger.info("SplashActivity hasRequest")
        onPermissionReady()
    }

}
