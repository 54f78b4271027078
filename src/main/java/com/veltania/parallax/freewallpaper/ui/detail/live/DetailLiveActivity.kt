/*
 * Shows one live wallpaper taken from the launching intent, plays its video preview, and offers
 * download, favorite, set-wallpaper and playback-mode actions. setupViews runs each setup step
 * once: it reads the wallpaper, registers the result launcher, fills the clock texts, wires the
 * clicks, starts the native ad and preloads the back interstitial. Playback follows the lifecycle:
 * onResume resumes or starts the player, onPause pauses it, and onDestroy releases it and
 * unregisters from the event bus. The activity result handler records a set wallpaper and picks
 * the dialog that follows. Leaving goes through the back interstitial.
 */
package com.veltania.parallax.freewallpaper.ui.detail.live

import android.app.Activity
import android.content.Intent
import android.text.format.DateFormat
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.playback.dialog.PlaybackModeDialog
import app.core.AppLogger
import app.core.EventBusHelper
import app.core.MiscIds
import app.databinding.FragmentHomeBinding
import app.player.PlayerManager
import app.preferences.WallpaperPreferences
import app.ads.Visibility
import extensions.AnimationUtils as ViewFadeAnimator
import ads.AdsManager
import ads.AdUnitIds
import ads.NativeAdCache
import app.ads.NativeAdCallback as AdLoadCallback
import app.ads.NativeAdCallback as AdShowCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.gson.Gson
import com.tp.tracking.event.ScreenName
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.common.eventbus.ShowOpenAdsEvent
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.ui.splash.SplashActivity
import nativead.NativeAdConfig
import nativead.NativeAdLoader
import adevent.AdEvents
import app.ads.AdData
import ads.InterstitialAdManager
import java.util.Calendar
import javax.inject.Inject
import notification.NotificationScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import utils.NetworkUtils
import utils.ViewClickExtensions
import extensions.setVisible as visible
import extensions.setVisible as visibleIf

/**
 * DetailLiveActivity
 * Shows the details of a Live Wallpaper.
 */
class DetailLiveActivity : BaseDetailLiveActivity<FragmentHomeBinding>() {

    @Inject
    lateinit var appPref: WallpaperPreferences

    /**
     * Assigned only inside registerPermissionLauncher, so it stays null if registration throws
     * there.
     */
    var permissionLauncher: ActivityResultLauncher<Intent>? = null
        private set
    var isResultPending = false
    var isReturningFromSettings = false
    var isAdShowing = false

    companion object

    /**
     * Created on first access; in the shown flow that is updatePlayback during onResume.
     */
    private val playerController: PlayerManager by lazy {
        PlayerManager.createPlayer(this)
    }

    private val playerListener =
        object : Player.Listener {
            // Swaps the loading animation for the player view only once playback has actually
            // started, not when loading begins.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying) {
                    ViewFadeAnimator.fadeOut(binding.lottieView)
                    ViewFadeAnimator.fadeIn(binding.playerView)
                }
            }

            // On error only the animation is hidden; the player view keeps whatever visibility it
            // already had.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                ViewFadeAnimator.fadeOut(binding.lottieView)
            }
        }

    /**
     * Built lazily with the detail placement config, with its empty state set to INVISIBLE.
     */
    private val nativeAdHelper: NativeAdLoader by lazy {
        val adConfig =
            NativeAdConfig(
                AdUnitIds.nativeAge1Id,
                placement = "native_detail",
                loadFresh = true,
                showMedia = false,
                layoutId = MiscIds.nativeDetailLayout,
            )
        val adLoader = NativeAdLoader(this, this, adConfig).apply { setEmptyVisibility(Visibility.INVISIBLE) }
        adLoader
    }

    override fun getLayoutResId(): Int = MiscIds.detailLiveLayout

    /**
     * The wallpaper is loaded first because later steps read it. registerForActivityResult must be
     * called before the activity reaches STARTED, so the launcher is registered here during setup
     * rather than on a click.
     */
    override fun setupViews() {
        EventBusHelper.register(this)
        applyStatusBarPadding(binding.rootLayout)
        loadWallpaperFromIntent()
        registerPermissionLauncher()
        checkAndUpdateStatusItem()
        updateClockText()
        setupClickListeners()
        initAds()
        showBackInterstitial()
    }

    override fun setupListeners() = Unit

    private fun loadWallpaperFromIntent() {
        // The intent must carry a Wallpaper under EXTRA_WALLPAPER, because the non-null cast
        // throws when the extra is missing.
        wallpaper = intent.getSerializableExtra("EXTRA_WALLPAPER") as Wallpaper
    }

    /**
     * Prefers the cached local path when isHasCache is true and falls back to the full URL
     * otherwise. It returns null when no wallpaper is set.
     */
    private fun resolveMediaSource(): String? =
        wallpaper?.let { if (it.isHasCache()) it.pathInCache else it.getUrlFull() }

    private fun setupClickListeners() =
        with(binding) {
            leftIcon.setOnClickListener { onBackPressed() }
            toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                toggleHomeLayout(isChecked)
            }
            // The header and the lock-screen block open the detail overlay, while taps on the root
            // and the title open the preview overlay.
            homeHeader.root.setOnClickListener { showDetailOverlay() }
            blockScreenOther.root.setOnClickListener { showDetailOverlay() }
            this@DetailLiveActivity.binding.root.setOnClickListener { showPreviewOverlay() }
            ViewClickExtensions.setOnSingleClick(titleText) { showPreviewOverlay() }
            controlDetail.titleText.setOnClickListener {
                // Without a network connection the tap does nothing.
                if (NetworkUtils.isNetworkAvailable()) {
                    // The wallpaper is stored as JSON, or an empty string when it is null, and
                    // saved through the view model before the picker opens.
                    this@DetailLiveActivity.onClickDownload {
                        val json = wallpaper?.let { Gson().toJson(it) } ?: ""
                        localStorage.previewVideoWallModel = json
                        wallpaper?.let { viewModel.saveWallpaperVideoNew(it) }
                        this@DetailLiveActivity.appSession.setSettingLiveWallpaper(true)
                        launchLiveWallpaperPicker()
                    }
                }
            }
            // The 1000 ms interval ignores repeated taps so a double tap does not toggle the
            // favorite twice.
            ViewClickExtensions.setOnClickWithInterval(controlDetail.leftIcon, 1000) {
                this@DetailLiveActivity.onClickFavorite()
            }
            controlDetail.subtitleText.setOnClickListener {
                // The open ad is destroyed before setLiveWallpaper runs.
                adManager.destroyOpenAd()
                this@DetailLiveActivity.setLiveWallpaper()
            }
            controlDetail.rightIcon.setOnClickListener {
                PlaybackModeDialog().show(supportFragmentManager, "ChooseMusicDialog")
            }
        }

    /**
     * The loader gets its container and shimmer, then the shared cache is asked for a detail ad.
     * Each ad the LiveData delivers is handed to the loader, and the value is then reset to null
     * so the same ad is not delivered again to a later observer. The null emission is skipped by
     * the let.
     */
    private fun initAds() {
        nativeAdHelper.setAdContainer(binding.rightFrame)
        nativeAdHelper.setShimmerLayout(binding.playerControl.shimmer)
        NativeAdCache.requestNativeDetail(this, AdUnitIds.nativeAge1Id)
        NativeAdCache.nativeDetailAd.observe(this) {
            it?.let {
                nativeAdHelper.updateState(AdEvents.AdLoadedEvent(it))
                NativeAdCache.nativeDetailAd.value = null
            }
        }
    }

    /**
     * If isActive, playback simply resumes; if buffering, the loading animation is shown again
     * first; otherwise the media is loaded from scratch. On the first resume neither check is
     * expected to hold, so startPlayback runs.
     */
    private fun updatePlayback() {
        when {
            playerController.isActive() -> {
                playerController.play()
            }

            playerController.isBuffering() -> {
                binding.lottieView.visible()
                playerController.play()
            }

            else -> {
                startPlayback()
            }
        }
    }

    /**
     * The loading animation stays visible until playerListener sees playback start. If loading
     * throws, the animation is faded out so it does not remain on screen.
     */
    private fun startPlayback() {
        binding.lottieView.visible()
        binding.rightIcon.alpha = 1f
        try {
            playerController.load(
                binding.root.context,
                resolveMediaSource(),
                playWhenReady = true,
            )
            playerController.addListener(playerListener)
            binding.playerView.player = playerController.requirePlayer()
        } catch (e: Exception) {
            e.printStackTrace()
            ViewFadeAnimator.fadeOut(binding.lottieView)
        }
    }

    /**
     * Back does not finish right away. The activity finishes only when the interstitial closes or
     * fails to show, and showing or clicking the ad changes nothing.
     */
    override fun onBackPressed() {
        InterstitialAdManager.getInstance("inter_back_detail").showAd(
            activity = this,
            lifecycleOwner = this,
            callback =
                object : AdShowCallback {
                    override fun onAdShowed() {}

                    override fun onAdClicked() {}

                    override fun onAdClose() {
                        finish()
                    }

                    override fun onAdFailedToShow(adError: AdError) {
                        finish()
                    }
                },
        )
    }

    /**
     * Releases the player and unregisters from EventBus, which balances the register call in
     * setupViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        playerController.release()
        EventBusHelper.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        playerController.pause()
    }

    override fun onResume() {
        super.onResume()
        updatePlayback()
        eventTrackingManager.trackGoToScreen(ScreenName.DETAIL)
    }

    /**
     * After a 300 ms delay on the main thread, the native ad frame is hidden while an open ad is
     * showing and shown again when isShow is false.
     */
    @Subscribe
    fun onShowOpenAds(event: ShowOpenAdsEvent) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            binding.rightFrame.visibleIf(!event.isShow)
        }
    }

    /**
     * Only a RESULT_OK result with a non-null wallpaper does any work. Registration failures are
     * caught and only printed, which leaves permissionLauncher null.
     */
    private fun registerPermissionLauncher() {
        try {
            permissionLauncher =
                registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                ) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        wallpaper?.let { wall ->
                            MainApplication.instance
                                .wallpaperState
                                .setSettingLiveWallpaper(true)
                            viewModel.saveWallpaper(wall)
                            NotificationScheduler.scheduleNotify7dAfterSettingWall(applicationContext, SplashActivity::class.java, true)
                            // The uninstall warning is shown once: its flag is cleared before the
                            // dialog opens, so later successes get the success dialog.
                            if (localStorage.canShowWarningUninstall) {
                                localStorage.canShowWarningUninstall = false
                                showWarningWhenUninstallDialog()
                            } else {
                                showSetSuccessDialog()
                            }
                            val musicManager =
                                MainApplication.instance
                                    .musicPlaybackManager

                            // Records whether music was playing at the moment the wallpaper was
                            // set, and saves the music manager state only in that case.
                            if (musicManager.isPlaying()) {
                                appPref.isSetMusicWhenSetWallpaper = true
                                musicManager.saveState(true)
                            } else {
                                appPref.isSetMusicWhenSetWallpaper = false
                            }
                        }
                    }
                }
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the load outcome only.
     */
    private class AdLoadListener : AdLoadCallback {
        override fun onAdLoaded(data: AdData) {
            AppLogger.info("BaseDetailActivity onAdLoaded")
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            AppLogger.info("BaseDetailActivity onAdFailedToLoad ${loadAdError.message}")
        }
    }

    /**
     * Preloads the interstitial under the same "inter_back_detail" key that onBackPressed shows,
     * so an ad can be ready by the time back is pressed.
     */
    private fun showBackInterstitial() = InterstitialAdManager.getInstance("inter_back_detail").loadAd(this, AdLoadListener())

    /**
     * The header and lock-screen block show the weekday, day and short month. The clock uses the
     * 24-hour pattern "HH : mm", giving text such as "14 : 05".
     */
    private fun updateClockText() =
        with(binding) {
            homeHeader.title.text = DateFormat.format("EEEE, dd MMM", Calendar.getInstance().time)
            blockScreenOther.valueText.text = DateFormat.format("HH : mm", Calendar.getInstance())
            blockScreenOther.nameText.text = DateFormat.format("EEEE, dd MMM", Calendar.getInstance().time)
        }
}
