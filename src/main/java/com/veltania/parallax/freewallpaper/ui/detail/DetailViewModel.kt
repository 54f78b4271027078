/*
 * Backs a wallpaper detail screen. It reads the stored wallpaper and its download and favorite
 * flags from DetailRepository, stores wallpapers and status values, and records video paths and
 * URLs in WallpaperPreferences. Several methods only forward to isFavorite or isDownloaded. The
 * download flow gets the file to the gallery or caches a thumbnail first, and writes the status
 * last.
 */
package com.veltania.parallax.freewallpaper.ui.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.dao.WallpaperDao
import app.media.VideoFileExporter
import app.preferences.WallpaperPreferences
import app.repository.DetailRepository
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.model.DownloadState
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailViewModel @Inject constructor(
    private val appPreferencesHelper: WallpaperPreferences,
    private val detailRepository: DetailRepository,
    private val wallpaperDao: WallpaperDao
) : ViewModel() {

    suspend fun loadWallpaper(): Wallpaper? {
        return detailRepository.getWallpaper()
    }

    suspend fun isDownloaded(wallpaperId: String): Boolean {
        return detailRepository.checkItemDownloadById(wallpaperId)
    }

    suspend fun isFavorite(wallpaperId: String): Boolean {
        return detailRepository.checkItemFavoriteById(wallpaperId)
    }

    /**
     * The insert runs in viewModelScope, so this returns before the row is written, and unlike
     * storeWallpaper it inserts without checking isStored.
     */
    fun saveWallpaper(wallpaper: Wallpaper) {
        viewModelScope.launch { detailRepository.insertWallpaper(wallpaper) }
    }

    suspend fun isWallpaperLiked(wallpaperId: String) = isFavorite(wallpaperId)

    suspend fun loadFavoriteStatus(wallpaperId: String) = isFavorite(wallpaperId)

    suspend fun isWallpaperDownloaded(wallpaperId: String) = isDownloaded(wallpaperId)

    suspend fun loadDownloadStatus(wallpaperId: String) = isDownloaded(wallpaperId)

    /** Null while no wallpaper is stored. */
    suspend fun checkFavoriteStatus() = detailRepository.getWallpaper()

    suspend fun addFavorite(wallpaper: Wallpaper) = detailRepository.insertWallpaper(wallpaper)

    suspend fun saveFavoriteResult(wallpaper: Wallpaper, status: Int) = updateItemFavorite(wallpaper, status)

    /** The wallpaper is stored first when it is not yet, so the status has a row to go to. */
    suspend fun updateLikeStatus(wallpaper: Wallpaper, status: Int) {
        storeWallpaper(wallpaper)
        detailRepository.setWallpaperStatus(wallpaper.id, status)
    }

    suspend fun storeWallpaper(wallpaper: Wallpaper) {
        // Checking first means a wallpaper that is already stored is not inserted a second time.
        if (!detailRepository.isStored(wallpaper.id)) detailRepository.insertWallpaper(wallpaper)
    }

    fun saveWallpaperVideoNew(wallpaper: Wallpaper) {
        // Both preferences are written in one IO coroutine, and the caller returns before either
        // write is done.
        viewModelScope.launch(Dispatchers.IO) {
            appPreferencesHelper.videoPathPreferences = wallpaper.pathInCache
            appPreferencesHelper.videoUrlBackupPreferences = wallpaper.getUrlFull()
        }
    }

    suspend fun updateItemDownload(wallpaper: Wallpaper, status: Int) {
        // Although this is a suspend function, the work is launched in viewModelScope, so the
        // caller does not wait for it and it is cancelled when the view model is cleared.
        viewModelScope.launch {
            // The flag starts true, so the thumbnail branch always stores the status. The gallery
            // branch sets it to false until the export callback succeeds.
            var saved = true
            if (MainApplication.shouldSaveToGallery()) {
                saved = false
                saveToGallery(wallpaper) { file ->
                    // A copy that fails partway is removed from the gallery and leaves the status unset.
                    saved = runCatching { VideoFileExporter.saveToGallery(file, wallpaper.getUrlFull()) }.isSuccess
                }
            } else {
                // A null result from a failed thumbnail copy skips the preference write but not
                // the status update.
                withContext(Dispatchers.IO) {
                    cacheVideoThumb(wallpaper)
                }?.let { file ->
                    if (file.exists()) {
                        appPreferencesHelper.videoThumbUrlPreferences = file.path
                    }
                }
            }
            // saveToGallery waits for the copy or download, and the status is stored only once it
            // has succeeded.
            if (saved) detailRepository.updateWallpaperStatus(wallpaper.id, status)
        }
    }

    /**
     * The thumbnail is copied into app files under the "VIDEO_THUMB" folder argument, named from
     * its URL. Any exception is printed and turned into null.
     */
    fun cacheVideoThumb(model: Wallpaper): File? {
        return try {
            VideoFileExporter.copyToFilesDir(
                model.getThumbUrlForVideo(),
                VideoFileExporter.buildFileNameFromUrl(model.getThumbUrlForVideo()), "VIDEO_THUMB"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun updateItemFavorite(wallpaper: Wallpaper, status: Int) {
        // This has the same launch pattern as updateItemDownload, so the status write can finish
        // after this returns.
        viewModelScope.launch {
            detailRepository.setWallpaperStatus(wallpaper.id, status)
        }
    }

    /**
     * A non-empty pathInCache selects a copy from cache; an empty one downloads the full URL
     * instead. The callback runs on the main dispatcher for each matching state. A Failed state,
     * or a null flow from downloadFileToStorage, never calls it.
     */
    private suspend fun saveToGallery(wallpaper: Wallpaper, success: (File) -> Unit) {
        withContext(Dispatchers.IO) {
            if (wallpaper.pathInCache.isNotEmpty()) {
                detailRepository.copyFileFromCache(wallpaper.pathInCache, wallpaper.getUrlFull())
                    .collect {
                        if (it is DownloadState.SaveToGallery) {
                            withContext(Dispatchers.Main) {
                                success(it.file)
                            }
                        } else if (it is DownloadState.Failed) {
                        }
                    }
            } else {
                detailRepository.downloadFileToStorage(wallpaper.getUrlFull())?.collect {
                    if (it is DownloadState.FinishedDownloadDetail) {
                        withContext(Dispatchers.Main) {
                            success(it.file)
                        }
                    } else if (it is DownloadState.Failed) {
                    }
                }

            }
        }
    }
}
