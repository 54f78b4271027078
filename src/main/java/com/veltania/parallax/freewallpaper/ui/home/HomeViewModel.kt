/*
 * Supplies the home screen's wallpaper list as LiveData and picks its source each time
 * loadDataWall runs. Offline, it posts the downloaded wallpapers read from the DAO. Online, it
 * compares the stored update stamp with the remote config's stamp. When the config is newer, it
 * collects the session's wallpaper flow, posts each non-null emission and reports the open-app
 * outcome to the tracker. Hilt injects every dependency as a field, so all of them must be set
 * before loadDataWall is called.
 */
package com.veltania.parallax.freewallpaper.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.ConfigManager
import app.core.AppLogger
import app.core.WallpaperState
import app.data.dao.WallpaperDao
import app.detail.BaseViewModel
import app.preferences.WallpaperPreferences
import app.repository.WallpaperRepository
import utils.NetworkUtils
import com.tp.tracking.event.StatusType
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.data.model.HomePageResponse
import com.veltania.parallax.freewallpaper.model.CommonInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.EventTracker

@HiltViewModel
class HomeViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var wallpaperRepository: WallpaperRepository

    @Inject
    lateinit var eventTrackingManager: EventTracker

    @Inject
    lateinit var configManager: ConfigManager<CommonInfo>

    @Inject
    lateinit var appSession: WallpaperState

    @Inject
    lateinit var wallpaperDao: WallpaperDao

    @Inject
    lateinit var preferencesHelper: WallpaperPreferences

    companion object

    private var prefetched = false
    /**
     * Starts as null, so observers of wallpaperList see null until one of the load paths posts a
     * list.
     */
    private val wallpapers = MutableLiveData<List<Wallpaper>?>(null)
    private val homePage = MutableLiveData<HomePageResponse>()

    val wallpaperList: LiveData<List<Wallpaper>?>
        get() = wallpapers

    /**
     * Serves only as the offline source: it posts the DAO's downloaded wallpapers instead of the
     * session flow.
     */
    private fun showDataDB() {
        viewModelScope.launch(Dispatchers.Main) {
            wallpapers.postValue(wallpaperDao.getDownloadedWallpapers())
        }
    }


    /**
     * The network check comes first, so the update-stamp comparison and the tracking calls happen
     * only when a connection is available.
     */
    fun loadDataWall() {
        if (!NetworkUtils.isNetworkAvailable()){
            AppLogger.info("HomeViewModel showDataOffline")
            showDataDB()
        } else {
            // Local data is older than the remote config's last update: collect fresh data
            if (preferencesHelper.lastUpdateData < configManager.config.lastUpdateData) {
                // The collection lasts as long as viewModelScope, so every later emission of
                // wallpapersFlow runs the branch below again and replaces the posted list.
                viewModelScope.launch(Dispatchers.IO) {
                    appSession.wallpapersFlow.collect { currentWallpapers ->
                        withContext(Dispatchers.Main) {
                            // A null emission counts as a failed home load: it is tracked as NOK
                            // and nothing is posted, so the list keeps its previous value.
                            if (currentWallpapers == null) {
                                eventTrackingManager.trackOpenApp(
                                    openTime = preferencesHelper.numberOpenApp,
                                    loadHomeDone = StatusType.NOK,
                                    waitTime = appSession.timestamp,
                                )
                                prefetched = true
                                AppLogger.info("HomeViewModel prefetchHomePageFlow 1")
                                return@withContext
                            } else {
                                eventTrackingManager.trackOpenApp(
                                    openTime = preferencesHelper.numberOpenApp,
                                    loadHomeDone = StatusType.OK,
                                    waitTime = appSession.timestamp,
                                )
                                // Clears the session's locked flag only after a non-null list has
                                // arrived.
                                appSession.locked = false
                                withContext(Dispatchers.IO) {
                                    wallpapers.postValue(currentWallpapers)
                                }
                                AppLogger.info("HomeViewModel prefetchHomePageFlow 2")

                            }

                        }
                    }
                }
                // launch returns without waiting, so the new stamp is stored at once, before any
                // emission arrives; with a stored 100 and a config 150, the next call tests 150 <
                // 150, which is false, and takes the else branch.
                preferencesHelper.lastUpdateData = configManager.config.lastUpdateData

            }else{
                // Local data counts as current here: only the open-app event is tracked, and
                // nothing is posted to wallpapers.
                eventTrackingManager.trackOpenApp(
                    openTime = preferencesHelper.numberOpenApp,
                    loadHomeDone = StatusType.OK,
                    waitTime = appSession.timestamp,
                )
                AppLogger.info("HomeViewModel database")

            }

        }

    }
}
