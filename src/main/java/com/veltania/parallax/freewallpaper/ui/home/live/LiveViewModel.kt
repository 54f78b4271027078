/*
 * Loads every wallpaper row from the DAO off the main thread and exposes the result as LiveData
 * for observers.
 */
package com.veltania.parallax.freewallpaper.ui.home.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.dao.WallpaperDao
import app.detail.BaseViewModel
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class LiveViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var wallpaperDao: WallpaperDao

    /**
     * Holds no value until init finishes; callers can read it, but only this class can replace the
     * instance.
     */
    var wallpapers = MutableLiveData<List<Wallpaper>>()
        private set

    /**
     * Each call queries the DAO again and posts a fresh list, so a repeated call overwrites the
     * earlier result.
     */
    fun init() {
        viewModelScope.launch(Dispatchers.IO) {
            val mWallpapers = wallpaperDao.getAllWallpapers()
            withContext(Dispatchers.Main) {
                wallpapers.postValue(mWallpapers)
            }
        }
    }
}
