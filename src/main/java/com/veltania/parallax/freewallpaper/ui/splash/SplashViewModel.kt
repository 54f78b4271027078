/*
 * Runs the splash screen's startup work. loadConfig starts a coroutine that asks the config loader
 * to load configs, passing a callback that gives the shared ad manager an event config. The same
 * coroutine then calls preFetchData, which launches its own coroutine. That coroutine fetches
 * home-page data only when the stored last-update value is behind the one in the config manager's
 * config. The remaining methods read or write intro and age flags in the wallpaper preferences.
 */
package com.veltania.parallax.freewallpaper.ui.splash

import ads.AdsManager
import ads.admob.AdFactory
import ads.event.AdEventConfig
import app.config.ConfigManager
import app.config3.ConfigLoader
import app.core.AppLogger
import app.core.WallpaperState
import app.coroutines.launchCoroutine
import app.data.dao.WallpaperDao
import app.detail.BaseViewModel
import app.preferences.WallpaperPreferences
import app.repository.WallpaperRepository
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.model.CommonInfo
import download.DownloadRepository
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val wallpaperRepository: WallpaperRepository,
    private val appPreferences: WallpaperPreferences,
    private val appSession: WallpaperState
) : BaseViewModel() {

    @Inject
    lateinit var loadConfigsFlow: ConfigLoader

    @Inject
    lateinit var appConfigSource: WallpaperDao

    @Inject
    lateinit var remoteFlagsSource: DownloadRepository

    @Inject
    lateinit var configManager: ConfigManager<CommonInfo>

    @Inject
    lateinit var adsLoader: AdsManager

    /**
     * Reads the stored didChooseAge flag; nothing here writes it.
     */
    fun hasAcceptedPolicy(): Boolean = appPreferences.didChooseAge

    fun loadConfig() {
        launchCoroutine {
            // The lambda runs only when loadConfigs invokes it. It builds the event config from
            // the exchange rate held in the application's commonInfoCache.
            loadConfigsFlow.loadConfigs {
                AdFactory.AdManagerHolder.getInstance().setEventConfig(AdEventConfig(MainApplication.instance.commonInfoCache.config.exchangeRate))
            }
            // Fetch some data in Splash
            preFetchData()
        }
    }

    private fun preFetchData() = launchCoroutine {
        try {
            AppLogger.debug("SplashViewModel " + configManager.config.lastUpdateData)
            AppLogger.debug("SplashViewModel " + appPreferences.lastUpdateData)
            // Example: stored value 5 and config value 7 start a prefetch, while equal values skip
            // it. This method never writes lastUpdateData itself.
            if (appPreferences.lastUpdateData < configManager.config.lastUpdateData) {
                AppLogger.debug("SplashViewModel preFetchData")
                wallpaperRepository.preFetchHomePageData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.error("SplashViewModel", e.message.toString())
        }
    }

    /** The intro's last page was left with Next: the intro is passed. */
    fun setNextClicked(clicked: Boolean) {
        appPreferences.passIntro = clicked
    }

    companion object {
    }
}
