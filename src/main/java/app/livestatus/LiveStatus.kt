/*
 * Prefetches the wallpapers in a list into a local cache as the user swipes up, starting with the
 * first item when the object is created. swipeUp writes the next index into a state flow. A
 * collector started in init downloads the item at that index. Each finished download can raise the
 * index again, so prefetching chains forward up to two positions past the last swiped index. A
 * download tries the full URL first, then the default URL; if both fail while online, one delayed
 * sequence posts weak-network and network-change events on the event bus.
 */
package app.livestatus

import androidx.lifecycle.MutableLiveData
import app.core.AppLogger
import app.core.EventBusHelper
import app.data.dao.WallpaperDao
import utils.NetworkUtils
import com.veltania.parallax.freewallpaper.common.eventbus.EventShowAlertNetworkWeak
import com.veltania.parallax.freewallpaper.common.eventbus.NetworkChangeListener
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.model.DownloadState
import download.DownloadRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LiveStatus(private val downloadRepository: DownloadRepository,
                 private val wallpaperDao: WallpaperDao,
                 val items: List<Wallpaper>
) : LiveStatusBase() {
    /**
     * Index last reported by swipeUp or swipeDown; chained prefetching stops two positions past
     * it.
     */
    private var swipeIndexPosition = 0
    /**
     * Holds only the most recently launched download, so cancelDownload stops that one while
     * earlier launches keep running.
     */
    private var job: Job? = null
    private var isRetry = false
    private var isShowAlertNetworkWeak = false
    private var isCheckNetwork = false
    private var isFinishErrorMessage = false
    private var isScaledAgain = false
    /**
     * Index of the item to prefetch, starting at 0. A StateFlow does not re-emit an equal value,
     * so writing the same index again starts no new download.
     */
    private val mSwipeIndexPosition = MutableStateFlow(0)
    private val swipeCountLiveData = MutableLiveData<Int>(-1)

    init {
        // Each new index pre-downloads the wallpaper at that position into the cache
        CoroutineScope(Dispatchers.IO).launch {
            mSwipeIndexPosition.collect {
                // The bounds check drops indexes past the end of the list; with 5 items, index 5
                // is ignored.
                if (it >= 0 && it < items.size) {
                    flowDownToCache(items[it])
                }
            }
        }
    }

    override fun loadWallpaper(wallpaper: Wallpaper, loadSuccess: () -> Unit) {

    }

    override fun cancelDownload() {
        job?.cancel()
    }

    override fun swipeDown(currentIndex: Int) {
        // Only records the position; unlike swipeUp, it leaves the prefetch index unchanged.
        swipeIndexPosition =  currentIndex
        AppLogger.info("LiveStatus  swipeDown ${mSwipeIndexPosition.value}")
    }

    override fun swipeUp(currentIndex: Int) {
        // Requests the item after the visible one; swiping to index 3 prefetches index 4.
        mSwipeIndexPosition.value = currentIndex + 1
        swipeIndexPosition = currentIndex
        AppLogger.info("LiveStatus swipeUp ${mSwipeIndexPosition.value}")
    }

    fun flowDownToCache(wallpaper: Wallpaper) {
        if (wallpaper.url.isEmpty()) {
            AppLogger.info("LiveStatus url empty")
            return
        }
        // Skipping an already cached item also ends the chain of increments at that index.
        if (wallpaper.pathInCache.isNotEmpty()) {
            AppLogger.info("LiveStatus in cache 2 ${wallpaper.pathInCache}")
            return
        }
        job = CoroutineScope(Dispatchers.IO).launch {
            // Waits one second before each download starts.
            delay(1000)
            downloadRepository.downloadFileToCache(wallpaper.getUrlFull(), "", false)?.collect {
                when(it) {
                    is DownloadState.Finished-> {
                        wallpaper.pathInCache = it.path
                        wallpaperDao.updatePathInCache(wallpaper.id, wallpaper.pathInCache)
                        AppLogger.info("LiveStatus Download Finished 3 ${mSwipeIndexPosition.value}")
                        AppLogger.info("LiveStatus Download Finished 3.1 ${wallpaper.pathInCache}")
                        // Advances while the index is at most two past the last swiped position:
                        // with swipeIndexPosition 3, values up to 5 step on to 6, so items 4 to 6
                        // get fetched.
                        if (mSwipeIndexPosition.value == 0 || mSwipeIndexPosition.value <= swipeIndexPosition + 2) {
                            mSwipeIndexPosition.value += 1
                        }
                    }
                    is DownloadState.Failed -> {
                        AppLogger.info("LiveStatus DownloadState Fail ${it.error}")
                        // Fall back to the default URL
                        downloadRepository.downloadFileToCache(wallpaper.getUrlDefaultFull(), "", false)?.collect {
                            when(it) {
                                is DownloadState.Finished-> {
                                    wallpaper.pathInCache = it.path
                                    wallpaperDao.updatePathInCache(wallpaper.id, wallpaper.pathInCache)
                                    if (mSwipeIndexPosition.value == 0 || mSwipeIndexPosition.value <= swipeIndexPosition + 2) {
                                        mSwipeIndexPosition.value += 1
                                    }
                                }
                                else -> {
                                    // isRetry is never reset, so this sequence starts at most once
                                    // per instance, and only when the device reports being online.
                                    if (!isRetry && !isFinishErrorMessage && NetworkUtils.isOnline()) {
                                        isRetry = true
                                        showDownloadErrorMessages()
                                        isScaledAgain = false
                                    }
                                    AppLogger.info("ParallaxStatus down retry cache fail")
                                }
                            }
                        }
                    }
                    else ->{}
                }

            }
        }
    }

    private fun showDownloadErrorMessages() {
        // Runs on Main and gives downloads five seconds before the weak-network alert is posted.
        CoroutineScope(Dispatchers.Main).launch {
            delay(5000)
            if (!isShowAlertNetworkWeak) {
                EventBusHelper.post(EventShowAlertNetworkWeak())
                isShowAlertNetworkWeak = true
            }

            // If a network-change event was already posted, the sequence ends right after the
            // alert.
            if (isCheckNetwork) {
                isFinishErrorMessage = true
                return@launch
            }
            delay(5000)
            // After five more seconds, posts a network-change event carrying false and marks the
            // sequence finished.
            EventBusHelper.post(NetworkChangeListener(false))
            isCheckNetwork = true
            isFinishErrorMessage = true
        }
    }

    companion object {

    }
}
