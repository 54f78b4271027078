/*
 * Exposes the DAO's wallpaper list to the UI through pages; init() queries on an IO coroutine and
 * publishes on the main thread.
 */
package com.veltania.parallax.freewallpaper.ui.home.parallax

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.dao.WallpaperDao
import app.detail.BaseViewModel
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ParallaxViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Injected after construction; calling init() before injection makes the lateinit read throw.
     */
    @Inject
    lateinit var wallpaperDao: WallpaperDao

    /**
     * Holds no value until init() finishes.
     */
    val pages = MutableLiveData<List<Wallpaper>>()

    // Loads wallpapers off the main thread, then publishes them on the main thread
    fun init() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = wallpaperDao.getAllWallpapers()
            // Setting value directly must happen on the main thread.
            withContext(Dispatchers.Main) {
                pages.value = list
            }
        }
    }
}
