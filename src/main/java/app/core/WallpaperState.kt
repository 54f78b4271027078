package app.core

import com.tp.tracking.event.StatusType
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.data.model.ScreenType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the running app, shared by the screens (one instance, provided by di.AppModule).
 */
class WallpaperState {
    /** The home list; null until it is loaded. */
    val wallpapersFlow = MutableStateFlow<List<Wallpaper>?>(null)
    /** Time the app was opened (ms), set through setAppOpenTime. */
    var timestamp = 0L
    var locked = true

    var position = 0
    var playing = false

    var isPendingMain = false
    var isPendingReturn = false
    var isPaused = false
    var isActivityVisible = false
    var isActivityDestroyed = false
    var isNetworkRetryNeeded = false
    var isNetworkDialogBlocked = false
    var isSettingsOpen = false
    var isActiveServer = false
    var backStackCount = 0
    /** Home tab shown: 0 parallax, 1 live. */
    var pageIndex = 0

    var screenType = ScreenType.DEFAULT
    var currentScreenType by this::screenType
    val currentScreen get() = screenType
    var wallpaper: Wallpaper? = null
    var gridSelection = false
    var previewing = false

    private var popupExplainStatus = StatusType.CANCEL
    private var actionNotify = ""
    private var keepMediaPaused = false
    private var openingOtherApp = false
    private var settingLiveWallpaper = false

    fun setAppOpenTime(time: Long) {
        timestamp = time
    }

    fun getPopupExplainStatus() = popupExplainStatus

    fun setPopupExplainStatus(status: StatusType) {
        popupExplainStatus = status
    }

    fun setActionNotify(action: String) {
        actionNotify = action
    }

    fun getHomeTab() = pageIndex

    fun isKeepMediaPaused() = keepMediaPaused

    fun setKeepMediaPaused(paused: Boolean) {
        keepMediaPaused = paused
    }

    fun setOpeningOtherApp(opening: Boolean) {
        openingOtherApp = opening
    }

    /** Set when the user goes on to set a live wallpaper. */
    fun setSettingLiveWallpaper(setting: Boolean) {
        settingLiveWallpaper = setting
    }

    /** The rate prompt is offered once the user has gone on to set a wallpaper. */
    fun isRatingEligible() = settingLiveWallpaper
}
