/*
 * Lists the user's favorite or cached wallpapers and changes their favorite and downloaded flags.
 * Each DAO call runs in viewModelScope on the IO dispatcher. Only loadWallpapers publishes to the
 * wallpapers LiveData, so a change made by deleteWall or updateFavorite shows only after the list
 * is loaded again.
 */
package com.veltania.parallax.freewallpaper.ui.profile.wallpaper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.data.model.ScreenType
import app.data.dao.WallpaperDao
import app.detail.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LibraryWallViewModel @Inject constructor(
    private val wallpaperDao: WallpaperDao
) : BaseViewModel() {

    /**
     * Holds the last list loaded by loadWallpapers; it is set only on the main thread.
     */
    val wallpapers = MutableLiveData<List<Wallpaper>>()

    /**
     * The callback runs on the IO thread once the update finishes, so UI work inside it must
     * switch threads.
     */
    fun deleteWall(wall: Wallpaper, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Deleting keeps the favorite flag and clears only the downloaded flag.
            wallpaperDao.updateStatus(wall.id, wall.favorite, 0)
            callback.invoke()
        }
    }

    fun loadWallpapers(screenType: ScreenType) {
        viewModelScope.launch(Dispatchers.IO) {
            // FAVORITE reads favorites; every other ScreenType reads the cached list.
            val wallpaperList = if (screenType == ScreenType.FAVORITE) {
                wallpaperDao.getFavoriteWallpapers().toList()
            } else {
                wallpaperDao.getCachedWallpapers().toList()
            }
            // MutableLiveData.value may only be set on the main thread.
            withContext(Dispatchers.Main) {
                wallpapers.value = wallpaperList
            }
        }
    }

    fun updateFavorite(wall: Wallpaper, favorite: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Keeps the downloaded flag and rewrites only the favorite flag as 1 or 0.
            wallpaperDao.updateStatus(wall.id, if (favorite) 1 else 0, wall.downloaded)
        }
    }

}
