/*
 * Preloads the comma-separated image layers of parallax wallpapers into a download cache ahead of
 * the user's position, and force-loads a single wallpaper on request. A collector started in init
 * watches currentPos and hands each in-range index it sees to processWallpaper, which either skips
 * the item or downloads all its layers in parallel and then raises currentPos, feeding the next
 * item back into the same collector. swipeUp moves currentPos forward, and both swipe methods set
 * currentIndex, which limits how far that chain runs. Layer failures fall back to urlDefault, and
 * a failed fallback can start a one-time alert sequence guarded by shared boolean flags.
 */
package app.livestatus

import androidx.lifecycle.MutableLiveData
import com.veltania.parallax.freewallpaper.WallpaperCache
import com.veltania.parallax.freewallpaper.common.eventbus.EventShowAlertNetworkWeak
import com.veltania.parallax.freewallpaper.common.eventbus.NetworkChangeListener
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.model.DownloadState
import app.core.AppLogger
import app.core.EventBusHelper
import app.data.dao.WallpaperDao
import download.DownloadRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.NetworkUtils
import java.io.File

/**
 * wallpapers is indexed directly by currentPos, and id, url, urlDefault, objects and pathInCache
 * of its items are read or written during downloads.
 */
class ParallaxStatus(
    private val downloadRepository: DownloadRepository,
    private val wallpaperDao: WallpaperDao,
    val wallpapers: List<Wallpaper>
) : LiveStatusBase() {
    companion object {

    }

    /**
     * Set once a failed fallback download starts the alert sequence. Nothing here resets it, so
     * processWallpaper calls showDownloadErrorMessages at most once per instance.
     */
    private var cacheRetried = false
    /**
     * Set once the weak-network event has been posted, so later alert sequences do not post it
     * again.
     */
    private var weakNetworkAlerted = false
    /**
     * Set once NetworkChangeListener(false) has been posted. A later alert sequence then returns
     * without the second wait.
     */
    private var networkStatusNotified = false
    /**
     * Set at the end of every alert sequence. It also blocks processWallpaper from starting
     * another one.
     */
    private var errorMessagesShown = false
    private var retryPending = false

    /**
     * The first value is 1, so the preload chain starts with the second item. Index 0 is processed
     * only if something assigns 0.
     */
    private val currentPos = MutableStateFlow(1)

    init {
        // collect suspends for the life of this coroutine. StateFlow emits only when the value
        // changes, so setting the same index again does not rerun processWallpaper.
        CoroutineScope(Dispatchers.Default).launch {
            currentPos.collect { pos ->
                if (pos < 0 || pos >= wallpapers.size) return@collect
                AppLogger.info("ParallaxStatus process 1")
                processWallpaper(wallpapers[pos])
            }
        }
    }

    // Shows the weak-network alert after 5s, then reports the network as lost after another 5s.
    private fun showDownloadErrorMessages() {
        // The flags are read and written on the main dispatcher here, while the caller sets
        // cacheRetried from a Default-dispatcher download coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            delay(5000)
            if (!weakNetworkAlerted) {
                EventBusHelper.post(
                    EventShowAlertNetworkWeak()
                )
                weakNetworkAlerted = true
            }
            // An earlier sequence already reported the network as lost, so only the weak alert
            // applies.
            if (networkStatusNotified) {
                errorMessagesShown = true
                return@launch
            }
            delay(5000)
            EventBusHelper.post(
                NetworkChangeListener(false)
            )
            networkStatusNotified = true
            errorMessagesShown = true
        }
    }

    private val positionLiveData = MutableLiveData(-1)

    /**
     * Holds only the latest forced load. A new call cancels the previous one before replacing it.
     */
    private var loadJob: Job? = null
    override fun loadWallpaper(
        wallpaper: Wallpaper,
        loadSuccess: () -> Unit,
    ) {
        AppLogger.info("ParallaxStatus forceLoad ${wallpaper.objects}")
        loadJob?.cancel()
        loadJob = CoroutineScope(Dispatchers.Default).launch {
            // A local counter, so a forced load does not change the count used by the preload
            // chain.
            var imageDownloaded = 0
            // Each comma-separated name is one layer, downloaded in its own async. For example,
            // "a,b,c" gives three concurrent downloads.
            val downloadJobs = wallpaper.objects.split(",").map { name ->
                async {
                    val downloadFlowDefault =
                        downloadRepository.downloadFileToCache(wallpaper.url, name, true)
                    // A null flow means the layer is neither downloaded nor counted.
                    downloadFlowDefault?.collect { stateDefault ->
                        when (stateDefault) {
                            is DownloadState.Finished -> {
                                imageDownloaded++
                                AppLogger.info("ParallaxStatus forceLoad down cache parallax ${stateDefault.path} imageDownloaded $imageDownloaded")
                            }

                            is DownloadState.Failed -> {
                                AppLogger.info("ParallaxStatus forceLoad down cache parallax fail ${stateDefault.error}")
                                // Retry the same layer from the default URL
                                val downloadFlow =
                                    downloadRepository.downloadFileToCache(
                                        wallpaper.urlDefault,
                                        name,
                                        true
                                    )

                                // Only a Finished state from the fallback counts. Unlike
                                // processWallpaper, a failure here only logs and starts no alert.
                                downloadFlow?.collect { firstState ->
                                    when (firstState) {
                                        is DownloadState.Finished -> {
                                            imageDownloaded++
                                            AppLogger.info("ParallaxStatus forceLoad down retry cache parallax ${firstState.path} imageDownloaded $imageDownloaded")
                                        }

                                        else -> {
                                            AppLogger.info("ParallaxStatus forceLoad down retry cache fail")
                                        }
                                    }

                                }
                            }

                            else -> {
                                AppLogger.info("ParallaxStatus forceLoad down cache parallax doing")
                            }
                        }
                    }

                }
            }
            // Waits for every layer's download, including any fallback, before deciding success.
            downloadJobs.awaitAll()
            // One finished layer is enough. With 3 layers and 1 finished, the count is 1, so the
            // path is saved and loadSuccess runs. With 0, loadSuccess is never called.
            if (imageDownloaded > 0) {
                // The saved path is the cache file named "Parallax_" plus the file name from
                // wallpaper.url, not any single layer's path. Here it is written to the DAO
                // without the existence check used in processWallpaper.
                wallpaper.pathInCache =
                    downloadRepository.getCacheFile("Parallax_" + downloadRepository.getFileNameFromUrl(wallpaper.url)).absolutePath
                AppLogger.info("ParallaxStatus forceLoad currentWall.pathInCache ${wallpaper.pathInCache}")
                wallpaperDao.updatePathInCache(wallpaper.id, wallpaper.pathInCache)
                // loadSuccess is always invoked on the main thread.
                withContext(Dispatchers.Main) {
                    AppLogger.info("ParallaxStatus forceLoad loadSuccess retry")
                    loadSuccess()
                }
                AppLogger.info("ParallaxStatus Download Finished 3 ${currentPos.value}")
                AppLogger.info("ParallaxStatus Download Finished 3.1 ${wallpaper.pathInCache}")
            }

        }
        loadJob?.start()

    }

    /**
     * Cancels only the forced load. Coroutines started by processWallpaper keep running.
     */
    override fun cancelDownload() {
        loadJob?.cancel()
    }

    private var currentIndex = 0
    /**
     * Moving back leaves currentPos alone, so items already preloaded are not processed again.
     * Only the chain's limit moves.
     */
    override fun swipeDown(position: Int) {
        currentIndex = position
        AppLogger.info("ParallaxStatus currentPos.value ${currentPos.value}")
    }

    override fun swipeUp(position: Int) {
        // For example, swipeUp(4) sets currentPos to 5, which starts processing item 5 if the
        // value changed. currentIndex 4 lets the chain run on from there.
        currentPos.value = position + 1
        currentIndex = position
        AppLogger.info("ParallaxStatus currentPos.value ${currentPos.value}")
    }

    fun onPause() {
    }

    fun onPlay() {
    }

    fun processWallpaper(wall: Wallpaper) {
        // These items have nothing to download. Raising currentPos moves the chain straight to the
        // next index, without the delay or the limit check.
        if (wall.type == 2 || wall.itemAds) {
            currentPos.value = currentPos.value + 1
            return
        }
        // A cached item ends the chain here, since currentPos is not advanced. Later items wait
        // for the next swipeUp.
        if (WallpaperCache.instance.isInCache(wall)) {
            AppLogger.info("ParallaxStatus in cache 2 ${wall.pathInCache}")
            return
        } else {
            AppLogger.info("ParallaxStatus start in cache pathInCache ${wall.pathInCache}")
        }
        AppLogger.info("ParallaxStatus process 3")
        CoroutineScope(Dispatchers.Default).launch {
            // Every layer of this item counts into a counter local to this coroutine, so layers of
            // another item still downloading cannot change it.
            var imageDownloaded = 0
            // Waits one second before any layer download starts.
            delay(1000)

            val downloadJobs = wall.objects.split(",").map { name ->
                async {
                    val downloadFlow =
                        downloadRepository.downloadFileToCache(wall.url, name, true)

                    downloadFlow?.collect { state ->
                        when (state) {
                            is DownloadState.Finished -> {
                                imageDownloaded++
                                AppLogger.info("ParallaxStatus down cache parallax ${state.path} imageDownloaded $imageDownloaded")
                            }

                            is DownloadState.Failed -> {
                                AppLogger.info("ParallaxStatus down cache parallax fail ${state.error}")

                                // Retry the same layer from the default URL
                                val downloadFlow =
                                    downloadRepository.downloadFileToCache(
                                        wall.urlDefault,
                                        name,
                                        true
                                    )

                                downloadFlow?.collect { firstState ->
                                    when (firstState) {
                                        is DownloadState.Finished -> {
                                            imageDownloaded++
                                            AppLogger.info("ParallaxStatus down retry cache parallax ${firstState.path} imageDownloaded $imageDownloaded")


                                        }

                                        else -> {
                                            // Starts the alert sequence only on the first failed
                                            // fallback, and only while the device still reports a
                                            // network connection.
                                            if (!cacheRetried && !errorMessagesShown && NetworkUtils.isNetworkAvailable()) {
                                                cacheRetried = true
                                                showDownloadErrorMessages()
                                                retryPending = false
                                            }
                                            AppLogger.info("ParallaxStatus down retry cache fail")
                                        }
                                    }

                                }
                            }

                            else -> {
                                AppLogger.info("ParallaxStatus down cache parallax doing")
                            }
                        }
                    }
                }


            }
            downloadJobs.awaitAll()


            // As in loadWallpaper, one finished layer is enough to record the combined cache path.
            if (imageDownloaded > 0) {
                wall.pathInCache =
                    downloadRepository.getCacheFile(
                        "Parallax_" + downloadRepository.getFileNameFromUrl(
                            wall.url
                        )
                    ).absolutePath
                // The stored path is written to the DAO only when a file exists at that path.
                if (File(wall.pathInCache).exists()) {
                    wallpaperDao.updatePathInCache(
                        wall.id,
                        wall.pathInCache
                    )
                }
                AppLogger.info("ParallaxStatus Download Finished 3 ${currentPos.value}")
                AppLogger.info("ParallaxStatus Download Finished 3.1 ${wall.pathInCache}")
                // onPause has an empty body here.
                onPause()
            }

            // Keep preloading only up to 5 items ahead of the current index
            if (currentPos.value == 0 || currentPos.value <= currentIndex + 5) {
                currentPos.value = (currentPos.value + 1)
            }

        }
    }

}
