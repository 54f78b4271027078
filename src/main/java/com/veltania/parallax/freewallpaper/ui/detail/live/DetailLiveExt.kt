/*
 * Extension functions run the live wallpaper detail screen of DetailLiveActivity: switching
 * between the detail and preview overlays, toggling favorite state, reacting to downloads and
 * applying the wallpaper. Favorite and download state are read from viewModel into the activity's
 * isReturningFromSettings and isAdShowing flags, and isResultPending decides which of homeHeader
 * and blockScreenOther is visible. Applying a wallpaper first tries the system live wallpaper
 * picker through permissionLauncher; when MainApplication.canSetLiveWallpaper() is false, a dialog
 * offers the stored video thumbnail as a static home, lock or both wallpaper. Coroutine work runs
 * in lifecycleScope, so it is cancelled with the activity.
 */
package com.veltania.parallax.freewallpaper.ui.detail.live

import adsdialog.RequestAdsAgainDialog
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.tp.tracking.event.ScreenName
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.common.eventbus.UpdateFavoriteLibrary
import com.veltania.parallax.freewallpaper.service.LiveWallpaperService
import app.core.AppLogger
import app.core.EventBusHelper
import app.core.ViewIds
import app.media.fadeIn
import app.media.fadeOut
import extensions.setInvisible as hide
import extensions.setVisible as show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.media.BitmapScaler
import app.media.WallpaperSetter
import app.result.ResultStatus
import extensions.setGone as gone
import dialog.WallpaperChoiceDialog as ChooseOptionSetWallpaperDialog

/**
 * Stores enable in isResultPending so showPreviewOverlay can re-apply the same choice later, then
 * swaps panels: true hides homeHeader.panel and shows blockScreenOther, false does the reverse;
 * the early return keeps the two branches exclusive.
 */
internal fun DetailLiveActivity.toggleHomeLayout(enable: Boolean) {
    isResultPending = enable
    binding.run {
        if (enable) {
            homeHeader.panel.fadeOut(300)
            homeHeader.panel.gone()

            blockScreenOther.rootLayout.show()
            blockScreenOther.rootLayout.fadeIn(300)
            return
        }
        homeHeader.panel.show()
        homeHeader.panel.fadeIn(300)

        blockScreenOther.rootLayout.fadeOut(300)
        blockScreenOther.rootLayout.gone()
    }
}


/**
 * Toggles the favorite state, using isReturningFromSettings as the current favorite flag: true
 * saves UN_SUCCESS and shows the unchecked icon, false saves SUCCESS, plays the lottie animation
 * for one second, then shows the checked icon.
 */
internal fun DetailLiveActivity.onClickFavorite() {
    lifecycleScope.launch {
        // With no wallpaper loaded the coroutine ends before any state change, so no
        // UpdateFavoriteLibrary event is posted.
        val wallpaper = this@onClickFavorite.wallpaper ?: return@launch
        // Make sure the wallpaper is stored before its favorite state is saved
        if (viewModel.checkFavoriteStatus() == null) {
            viewModel.addFavorite(wallpaper)
        }
        binding.run {
            // return@run leaves only the binding block, so the event below is still posted when a
            // favorite is removed.
            if (isReturningFromSettings) {
                isReturningFromSettings = false
                viewModel.saveFavoriteResult(wallpaper, ResultStatus.UN_SUCCESS.value)
                controlDetail.leftIcon.setImageResource(ViewIds.favoriteUnchecked)
                return@run
            }
            // The flag flips before the one second delay, so a second tap during the animation
            // already takes the removal branch.
            isReturningFromSettings = true
            viewModel.saveFavoriteResult(wallpaper, ResultStatus.SUCCESS.value)
            controlDetail.lottieView.show()
            controlDetail.lottieView.playAnimation()
            delay(1000)
            controlDetail.lottieView.hide()
            controlDetail.leftIcon.setImageResource(ViewIds.favoriteChecked)
        }
        // Posted after both branches so other screens listening on the event bus reload their
        // favorite list.
        EventBusHelper.post(UpdateFavoriteLibrary())
    }
}

/**
 * Runs once processDownload invokes its lambda; if a live wallpaper cannot be set it also opens
 * the retry dialog, but the label swap and callback still run after one second either way.
 */
internal fun DetailLiveActivity.onClickDownload(callback: () -> Unit) {
    this.processDownload {
        lifecycleScope.launch {
            if (!MainApplication.canSetLiveWallpaper()) {
                requestAdsAgain()
            }
            delay(1000)
            binding.controlDetail.titleText.gone()
            binding.controlDetail.subtitleText.show()
            callback()
        }
    }
}

/**
 * Restores the screen from saved state for wallpaper.id; the two loads run one after the other and
 * both finish before any view is touched.
 */
internal fun DetailLiveActivity.checkAndUpdateStatusItem() {
    lifecycleScope.launch {
        val wallpaper = this@checkAndUpdateStatusItem.wallpaper ?: return@launch
        // This value is the same flag onClickFavorite toggles, so later taps start from the saved
        // state.
        isReturningFromSettings = viewModel.loadFavoriteStatus(wallpaper.id)
        isAdShowing = viewModel.loadDownloadStatus(wallpaper.id)
        binding.run {
            controlDetail.leftIcon.apply {
                if (isReturningFromSettings) {
                    setImageResource(ViewIds.favoriteChecked)
                    return@apply
                }
                setImageResource(ViewIds.favoriteUnchecked)
            }

            // A downloaded wallpaper shows subtitleText instead of titleText, matching what
            // onClickDownload sets after a download.
            if (isAdShowing) {
                controlDetail.titleText.gone()
                controlDetail.subtitleText.show()
            } else {
                controlDetail.titleText.show()
                controlDetail.subtitleText.gone()
            }
        }
    }
}

/**
 * Hides the detail controls and shows toggleSwitch, then re-applies the header choice from
 * isResultPending without changing the flag, and logs the PREVIEW screen.
 */
internal fun DetailLiveActivity.showPreviewOverlay() {
    binding.apply {
        screenLayout.gone()
        leftIcon.fadeOut(300)
        leftIcon.gone()
        dividerView.fadeOut(300)
        dividerView.gone()
        titleText.fadeOut(300)
        titleText.gone()
        middleFrame.fadeOut(300)
        middleFrame.gone()
        toggleSwitch.show()
        toggleSwitch.fadeIn(300)
        if (isResultPending) {
            homeHeader.panel.fadeOut(300)
            homeHeader.panel.gone()

            blockScreenOther.rootLayout.show()
            blockScreenOther.rootLayout.fadeIn(300)
        } else {
            homeHeader.panel.show()
            homeHeader.panel.fadeIn(300)

            blockScreenOther.rootLayout.fadeOut(300)
            blockScreenOther.rootLayout.gone()
        }
    }
    eventTrackingManager.trackGoToScreen(ScreenName.PREVIEW)
}

/**
 * Shows the detail controls again and hides both header views whatever isResultPending holds; the
 * flag itself is left unchanged.
 */
internal fun DetailLiveActivity.showDetailOverlay() {
    binding.apply {
        screenLayout.show()
        leftIcon.show()
        leftIcon.fadeIn(300)
        dividerView.show()
        dividerView.fadeIn(300)
        titleText.show()
        titleText.fadeIn(300)
        middleFrame.show()
        middleFrame.fadeIn(300)
        toggleSwitch.fadeOut(300)
        toggleSwitch.gone()
        homeHeader.root.fadeOut(300)
        homeHeader.root.gone()
        blockScreenOther.root.fadeOut(300)
        blockScreenOther.root.gone()
    }
    eventTrackingManager.trackGoToScreen(ScreenName.DETAIL)
}

/**
 * Destroys the open ad, then persists the wallpaper as JSON in localStorage.previewVideoWallModel
 * (an empty string when null) and through viewModel before any picker or dialog opens; any
 * exception is caught and printed, so it never reaches the caller.
 */
internal fun DetailLiveActivity.setLiveWallpaper() {
    try {
        MainApplication.instance.adsManager.destroyOpenAd()
        localStorage.previewVideoWallModel = if (wallpaper == null) "" else Gson().toJson(wallpaper)
        wallpaper?.let { viewModel.saveWallpaperVideoNew(it) }
        // Open the live wallpaper picker when possible, otherwise fall back to a static image
        if (MainApplication.canSetLiveWallpaper()) {
            // These strings are the values of WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER and
            // EXTRA_LIVE_WALLPAPER_COMPONENT; the component points the picker at this app's
            // LiveWallpaperService.
            val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER").apply {
                putExtra(
                    "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                    ComponentName(this@setLiveWallpaper, LiveWallpaperService::class.java)
                )
                putExtra("SET_LOCKSCREEN_WALLPAPER", true)
            }
            // permissionLauncher is nullable; when it is null nothing is launched, yet the log
            // line still runs.
            permissionLauncher?.launch(intent)
            AppLogger.info("BaseDetailActivity resume check aoa 3")
        } else {
            showSetWallpaperOptions()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Retrying from this dialog opens the static wallpaper options instead of the live picker.
 */
internal fun DetailLiveActivity.requestAdsAgain() {
    val dialog = RequestAdsAgainDialog()
    dialog.run {
        setOnRetry {
            showSetWallpaperOptions()
        }
        if (isAdded) return
        show(supportFragmentManager, "RequestAdsAgainDialog")
    }
}


/**
 * Does nothing when no wallpaper is loaded.
 */
internal fun DetailLiveActivity.showSetWallpaperOptions() {
    wallpaper?.let {
        val dialog = ChooseOptionSetWallpaperDialog()
        if (dialog.isAdded) return
        dialog.show(supportFragmentManager, "ChooseOptionSetWallpaperDialog")
        // Each option decodes the stored video thumbnail again at click time, so the current stored
        // path is always used; a path that does not decode (missing or not an image) sets nothing.
        dialog.setOnClickSetHome {
            binding.lottieView.show()
            val decodeFile = BitmapScaler.decodeSampledFile(localStorage.videoThumbUrlPreferences)
            decodeFile?.let { WallpaperSetter.setAsWallpaper(it, WallpaperSetter.WallpaperTarget.HOME, true) }
        }
        dialog.setOnClickSetLock {
            binding.lottieView.show()
            val decodeFile = BitmapScaler.decodeSampledFile(localStorage.videoThumbUrlPreferences)
            decodeFile?.let { WallpaperSetter.setAsWallpaper(it, WallpaperSetter.WallpaperTarget.LOCK, true) }
        }
        dialog.setOnClickSetAll {
            binding.lottieView.show()
            val decodeFile = BitmapScaler.decodeSampledFile(localStorage.videoThumbUrlPreferences)
            decodeFile?.let { WallpaperSetter.setAsWallpaper(it, WallpaperSetter.WallpaperTarget.BOTH, true) }
        }
    }
}

/**
 * Launches the same live picker as setLiveWallpaper, but without destroying the open ad, saving
 * the wallpaper or falling back to static options; when a live wallpaper cannot be set it does
 * nothing.
 */
fun DetailLiveActivity.launchLiveWallpaperPicker() {
    if (MainApplication.canSetLiveWallpaper()) {
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
            putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(this@launchLiveWallpaperPicker, LiveWallpaperService::class.java))
            putExtra("SET_LOCKSCREEN_WALLPAPER", true)
        }

        this@launchLiveWallpaperPicker.apply {
            AppLogger.info("BaseDetailActivity resume check aoa 3")
            permissionLauncher?.launch(intent)
        }
    }
}
