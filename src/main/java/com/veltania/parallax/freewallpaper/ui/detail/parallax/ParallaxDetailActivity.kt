/*
 * Shows one live parallax wallpaper in a full-screen preview and lets the user like it, download
 * it and set it as the live wallpaper. The screen switches between a detail mode with a control
 * panel and a preview mode that draws a home-screen or lock-screen mockup over the wallpaper. The
 * download result arrives through savedLiveData and opens the system live-wallpaper picker, and
 * the picker result stores the wallpaper path and the music state. A native ad is placed in the
 * preview frame, and an interstitial is preloaded for the back press, which finishes the screen
 * once that ad closes or fails to show. The GL preview is paused and resumed with the activity
 * lifecycle and released in onDestroy.
 */
package com.veltania.parallax.freewallpaper.ui.detail.parallax

import android.app.Activity
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.text.format.DateFormat
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.tp.tracking.event.ScreenName
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.common.eventbus.RemoveGlPreview
import com.veltania.parallax.freewallpaper.common.eventbus.ShowOpenAdsEvent
import com.veltania.parallax.freewallpaper.common.eventbus.UpdateFavoriteLibrary
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.data.model.ScreenType
import com.veltania.parallax.freewallpaper.service.parallax.wallservice.ParallaxWallpaperService
import com.veltania.parallax.freewallpaper.ui.splash.SplashActivity
import app.databinding.MainScreenBinding
import app.preferences.WallpaperPreferences
import wallpaper.player.MusicPlaybackManager
import download.DownloadRepository
import app.result.ResultStatus
import app.playback.dialog.PlaybackModeDialog
import parallax2.ParallaxListener
import ads.AdUnitIds
import ads.NativeAdCache
import app.ads.AdData
import app.ads.Visibility
import nativead.NativeAdConfig
import nativead.NativeAdLoader
import adevent.AdEvents as AdEvent
import ads.InterstitialAdManager
import app.ads.NativeAdCallback as AdLoadListener
import app.ads.NativeAdCallback as AdShowCallback
import app.core.AppLogger
import app.core.EventBusHelper
import app.core.MiscIds
import app.core.ViewIds
import utils.DelayUtils.runDelayed as postDelayed
import app.media.fadeIn
import app.media.fadeOut
import extensions.setGone as gone
import extensions.setInvisible as hide
import utils.NetworkUtils.isNetworkAvailable
import extensions.setOnClick
import extensions.setVisible as setVisibleIf
import extensions.setVisible as show
import java.util.Calendar
import javax.inject.Inject
import notification.NotificationScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * Active detail screen for live parallax wallpapers.
 */
class ParallaxDetailActivity : BaseParallaxDetailActivity<MainScreenBinding>() {

    /**
     * Injected dependencies
     */
    @Inject
    lateinit var userPref: MusicPlaybackManager

    /**
     * Records whether music was playing when a wallpaper was set from the picker result.
     */
    @Inject
    lateinit var appPref: WallpaperPreferences

    @Inject
    lateinit var dataStore: DownloadRepository

    /**
     * Live wallpaper picker callback
     */
    private var wallpaperPickerLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Formatting configs
     */
    private val dateFormat: String = "EEEE, dd MMM"
    /**
     * Pattern for the lock-screen clock: 24-hour hours and minutes with spaced colons, so 9:05 in
     * the evening shows as "21 : 05". dateFormat gives the full weekday name, a two-digit day and
     * a short month name.
     */
    private val timeFormat: String = "HH : mm"

    /**
     * UI States
     */
    private var isDetailMode = true
    /**
     * isDetailMode names the mode that the next togglePreview call will show. setupViews' call
     * shows detail mode and leaves the flag false. isFirstResume makes resumePreview skip the
     * onResume that follows creation.
     */
    private var isFirstResume = true

    /**
     * Native ad lazy
     */
    private val nativeAdLazy = lazy {
        // Built on first access. isPreload is false, so the ad content comes from NativeAdCache
        // through the observer in setupNativeAds.
        NativeAdLoader(
            this, this, NativeAdConfig(
                AdUnitIds.nativeAge1Id,
                isEnabled = true,
                isPreload = false,
                layoutResId = MiscIds.layoutNativeDetail,
                trackingPlacement = "native_detail"
            )
        ).apply {
            // The loader is set to INVISIBLE before any ad is loaded into it.
            setVisibility(Visibility.INVISIBLE)
        }
    }
    /**
     * This delegates to nativeAdLazy, so nativeAd and nativeAdLazy.value are the same loader.
     */
    private val nativeAd by nativeAdLazy

    companion object {}
    override fun getLayoutResId() = MiscIds.layoutParallaxDetail

    /**
     * The order matters: loadWallpaperFromIntent must run first because the like, download,
     * preview and picker steps all read wallpaper and do nothing while it is null. The picker
     * launcher is registered here because the Activity Result API requires registration before the
     * activity is started. The final togglePreview call draws the initial detail mode.
     */
    override fun setupViews() {
        EventBusHelper.register(this)
        loadWallpaperFromIntent()
        handleClickButtonLike()
        handleHideOrShowDownloadAndSetting()
        registerWallpaperPicker()
        loadPreview()
        bindDateTime()
        setupClickListeners()
        togglePreview()
        setupNativeAds()
        loadBackAd()
    }

    /**
     * A true value means the download was saved. The download button is swapped for the set button
     * and the picker opens right away. False values are ignored.
     */
    override fun setupListeners() {
        // Lắng nghe nút download tại đây
        savedLiveData.observe(this) {
            if (it) {
                binding.controlDetailInclude.titleText.hide()
                binding.controlDetailInclude.subtitleText.show()
                appSession.isActiveServer = true
                openLiveWallpaperPicker()
            }
        }
    }

    private fun loadWallpaperFromIntent() {
        // The safe cast leaves wallpaper null if the extra is missing or has another type.
        val data = intent.getSerializableExtra("EXTRA_WALLPAPER")
        wallpaper = data as? Wallpaper
    }

    /**
     * Toggles the like state for the click handler. An unliked wallpaper is stored with SUCCESS,
     * plays the lottie animation and gets the liked icon after it. A liked one is stored with
     * UN_SUCCESS and gets the unliked icon. Both branches post UpdateFavoriteLibrary.
     */
    private fun handleButtonLike() = lifecycleScope.launch(Dispatchers.Main) {
        wallpaper?.run {
            val isExisted = viewModel.isWallpaperLiked(id)
            if (!isExisted) {
                viewModel.updateLikeStatus(this, ResultStatus.SUCCESS.value)
                binding.controlDetailInclude.lottieView.show()
                binding.controlDetailInclude.lottieView.playAnimation()
                // This suspends the main-thread coroutine without blocking it, so the liked icon
                // appears only after the one-second animation is hidden.
                delay(1000)
                binding.controlDetailInclude.lottieView.gone()
                binding.controlDetailInclude.leftIcon.setImageResource(ViewIds.icLiked)
            } else {
                viewModel.updateLikeStatus(this, ResultStatus.UN_SUCCESS.value)
                binding.controlDetailInclude.leftIcon.setImageResource(ViewIds.icUnliked)
            }
            EventBusHelper.post(UpdateFavoriteLibrary())
        }
    }

    /**
     * Runs once during setup and does not toggle. It writes back the like state already stored,
     * UN_SUCCESS when not liked and SUCCESS when liked, and sets the matching icon. It posts no
     * event.
     */
    private fun handleClickButtonLike() = lifecycleScope.launch(Dispatchers.Main) {
        wallpaper?.run {
            val isExisted = viewModel.isWallpaperLiked(id)
            if (!isExisted) {
                viewModel.updateLikeStatus(this, ResultStatus.UN_SUCCESS.value)
                binding.controlDetailInclude.leftIcon.setImageResource(ViewIds.icUnliked)
            } else {
                viewModel.updateLikeStatus(this, ResultStatus.SUCCESS.value)
                binding.controlDetailInclude.leftIcon.setImageResource(ViewIds.icLiked)
            }
        }
    }

    /**
     * A downloaded wallpaper shows the set button (subtitleText), and any other wallpaper shows
     * the download button (titleText).
     */
    private fun handleHideOrShowDownloadAndSetting() = lifecycleScope.launch(Dispatchers.Main) {
        wallpaper?.run {
            if (viewModel.isWallpaperDownloaded(id)) {
                binding.controlDetailInclude.titleText.hide()
                binding.controlDetailInclude.subtitleText.show()
            } else {
                binding.controlDetailInclude.titleText.show()
                binding.controlDetailInclude.subtitleText.hide()
            }
        }
    }

    /**
     * The first resume after creation is skipped because loadPreview has only just attached the
     * wallpaper. Later resumes run through postDelayed, like the pause in onPause.
     */
    private fun resumePreview() {
        if (!isFirstResume) {
            postDelayed {
                binding.parallaxPreview.onResume()
            }
        }
        isFirstResume = false
    }

    private fun loadPreview() {
        wallpaper?.let { w ->
            binding.parallaxPreview.attachWallpaper(w, isPreview = true,
                callback = object : ParallaxListener {
                    override fun onContentLoaded(contentId: String) {
                        // Settings are applied only after the content reports it is loaded, for
                        // the same wallpaper w captured here.
                        binding.parallaxPreview.applyWallpaperSettings(w)
                    }
                })
        }
    }

    /**
     * Attaches the ad view and its shimmer, then asks the shared cache for a detail ad.
     */
    private fun setupNativeAds() {
        nativeAdLazy.value.attachTo(binding.previewFrame)
        nativeAdLazy.value.setShimmer(binding.controlBinding.shimmer)
        NativeAdCache.requestNativeDetail(this, AdUnitIds.nativeAge1Id)
        NativeAdCache.nativeDetailAd.observe(this) { data ->
            data?.let {
                nativeAd.load(AdEvent.AdLoadedEvent(it))
                // The cached value is cleared after it is consumed. LiveData delivers its last
                // value again to an observer that becomes active, so without this the same ad
                // would load again.
                NativeAdCache.nativeDetailAd.value = null
            }
        }
    }

    /**
     * The callback acts only on RESULT_OK with a non-null wallpaper. It saves the cache path of
     * the applied wallpaper, schedules a notification, shows either the native-ad trigger or the
     * success dialog, and records the music state. Registration errors are printed, and
     * wallpaperPickerLauncher then stays null.
     */
    private fun registerWallpaperPicker() {
        try {
            wallpaperPickerLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    if (result.resultCode == Activity.RESULT_OK && wallpaper != null) {
                        preferences.path_set_parallax = wallpaper!!.pathInCache
                        NotificationScheduler.scheduleNotify7dAfterSettingWall(applicationContext, SplashActivity::class.java, true)
                        // showNotification is a one-shot flag. The first successful set clears it
                        // and goes through setupNativeAdsTrigger, and every later set shows the
                        // success dialog.
                        if (preferences.showNotification) {
                            preferences.showNotification = false
                            setupNativeAdsTrigger()
                        } else {
                            showSetSuccessDialog()
                        }
                        val manager = MainApplication.instance.musicPlaybackManager
                        // If music is playing, its state is saved with true and the preference
                        // records it. Otherwise the preference is cleared.
                        if (manager.isPlaying()) {
                            appPref.isSetMusicWhenSetWallpaper = true
                            manager.saveState(true)
                        } else {
                            appPref.isSetMusicWhenSetWallpaper = false
                        }
                    }
                }
        } catch (se: SecurityException) {
            se.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadBackAd() {
        // The key "inter_back_detail" is the same one onBackPressed uses, so the ad loaded here is
        // the one shown on back. Load results are only logged.
        val nativeBackAd = InterstitialAdManager.getInstance("inter_back_detail")
        nativeBackAd.loadAd(this, object : AdLoadListener {
            override fun onAdLoaded(data: AdData) {
                AppLogger.info("BaseDetailActivity onAdLoaded")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                AppLogger.info("BaseDetailActivity onAdFailedToLoad ${loadAdError.message}")
            }
        })
    }

    private fun setupClickListeners() {
        // Tapping anywhere on the root switches between detail and preview mode.
        binding.root.setOnClickListener { togglePreview() }

        // In preview mode, the switch swaps the home mockup for the lock mockup with 300 ms fades.
        // togglePreview reads the same switch state when it enters preview mode.
        binding.enableSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.homeScreenInclude.root.fadeOut(300)
                binding.blockScreenInclude.root.show()
                binding.blockScreenInclude.root.fadeIn(300)
            } else {
                binding.homeScreenInclude.root.show()
                binding.homeScreenInclude.root.fadeIn(300)
                binding.blockScreenInclude.root.fadeOut(300)
            }
        }

        binding.previewIcon.setOnClick { onBackPressed() }
        binding.statusText.setOnClick { togglePreview() }
        // handleButtonLike launches a coroutine, so the click returns at once while the animation
        // runs.
        binding.controlDetailInclude.leftIcon.setOnClick(1000) { handleButtonLike() }
        binding.controlDetailInclude.rightIcon.setOnClick {
            PlaybackModeDialog().show(
                supportFragmentManager,
                "ChooseMusicDialog"
            )
        }
        binding.controlDetailInclude.titleText.setOnClick {
            // Without a network the tap is silently ignored.
            if (isNetworkAvailable()) {
                processDownload {}
            }
        }
        binding.controlDetailInclude.subtitleText.setOnClick {
            MainApplication.instance.musicPlaybackManager.stopPlayback()
            openLiveWallpaperPicker()
        }
    }

    /**
     * Detail mode shows the overlay, back icon, divider, status text and control panel, and hides
     * the switch and both mockups. Preview mode reverses this and shows the mockup chosen by the
     * switch. Each branch reports its screen to tracking.
     */
    @Suppress("DEPRECATION")
    private fun togglePreview() {
        if (isDetailMode) {
            binding.overlayLayout.show()
            binding.previewIcon.show()
            binding.previewIcon.fadeIn(300)
            binding.divider.show()
            binding.divider.fadeIn(300)
            binding.statusText.show()
            binding.statusText.fadeIn(300)
            binding.enableSwitch.fadeOut(300)
            binding.enableSwitch.hide()

            binding.blockScreenInclude.root.fadeOut(300)
            binding.blockScreenInclude.root.hide()
            binding.homeScreenInclude.root.fadeOut(300)
            binding.homeScreenInclude.root.hide()
            binding.controlDetailInclude.root.fadeIn(300)
            binding.controlDetailInclude.root.show()

            eventTrackingManager.trackGoToScreen(ScreenName.DETAIL)

        } else {

            binding.overlayLayout.hide()
            binding.previewIcon.fadeOut(300)
            binding.previewIcon.hide()
            binding.divider.fadeOut(300)
            binding.divider.hide()
            binding.statusText.fadeOut(300)
            binding.statusText.hide()
            binding.enableSwitch.show()
            binding.enableSwitch.fadeIn(300)

            binding.controlDetailInclude.root.fadeOut(300)
            binding.controlDetailInclude.root.hide()

            // Checked shows the lock-screen mockup, and unchecked shows the home-screen mockup.
            if (binding.enableSwitch.isChecked) {
                binding.blockScreenInclude.root.show()
                binding.blockScreenInclude.root.fadeIn(300)
                binding.homeScreenInclude.root.fadeOut(300)
                binding.homeScreenInclude.root.hide()
            } else {
                binding.homeScreenInclude.root.show()
                binding.homeScreenInclude.root.fadeIn(300)
                binding.blockScreenInclude.root.fadeOut(300)
                binding.blockScreenInclude.root.hide()

            }
            eventTrackingManager.trackGoToScreen(ScreenName.PREVIEW)
        }
        // The flag is flipped last, so the branch taken above always matches the value it had on
        // entry.
        isDetailMode = !isDetailMode
    }

    /**
     * Stops the music and pauses the GL preview, then asks the system picker to show
     * ParallaxWallpaperService as the live wallpaper. The outcome arrives in the callback
     * registered in registerWallpaperPicker.
     */
    private fun openLiveWallpaperPicker() {
        try {
            val app = MainApplication
            app.instance.musicPlaybackManager.stopPlayback()
            binding.parallaxPreview.onPause()

            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(app.instance, ParallaxWallpaperService::class.java)
                )
            }
            // If registration failed, the launcher is null and nothing opens. A device without the
            // picker raises ActivityNotFoundException, which is printed.
            wallpaperPickerLauncher?.launch(intent)
            AppLogger.info("ParallaxDetailActivity resume check aoa 4")
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The texts are filled once during setup and are not refreshed while the screen stays open.
     */
    private fun bindDateTime() {
        binding.homeScreenInclude.title.text =
            DateFormat.format(dateFormat, Calendar.getInstance())
        binding.blockScreenInclude.valueText.text =
            DateFormat.format(timeFormat, Calendar.getInstance())
        binding.blockScreenInclude.nameText.text =
            DateFormat.format(dateFormat, Calendar.getInstance())
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // super.onBackPressed is not called, so the screen finishes only through this callback,
        // when the interstitial closes or fails to show. While the ad is showing or clicked, the
        // activity stays open.
        val backAd = InterstitialAdManager.getInstance("inter_back_detail")
        backAd.showAd(this, this, object : AdShowCallback {
            override fun onAdShowed() {}
            override fun onAdClicked() {}
            override fun onAdClose() {
                finish()
            }

            override fun onAdFailedToShow(adError: AdError) {
                finish()
            }
        })
    }

    /**
     * Releases the GL preview. If the app is not going back to the library screen, it also posts
     * RemoveGlPreview(0) and resets the screen type to DEFAULT. The event-bus unregister pairs
     * with the register call in setupViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.parallaxPreview.release()
        if (appSession.currentScreenType != ScreenType.LIBRARY) {
            EventBusHelper.post(RemoveGlPreview(0))
            AppLogger.info("ParallaxDetailActivity RemoveGlPreview 1")
            appSession.currentScreenType = ScreenType.DEFAULT
        }
        EventBusHelper.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // The pause runs through postDelayed rather than at once.
        postDelayed {
            binding.parallaxPreview.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        resumePreview()
    }

    /**
     * While an app-open ad is showing, the preview frame that holds the native ad is hidden, and
     * it shows again when the event's isShow is false. The change is applied 300 ms after the
     * event.
     */
    @Subscribe
    fun onShowOpenAds(event: ShowOpenAdsEvent) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            binding.previewFrame.setVisibleIf(!event.isShow)
        }
    }
}
