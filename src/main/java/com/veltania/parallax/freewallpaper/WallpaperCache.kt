package com.veltania.parallax.freewallpaper

import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import java.io.File

/**
 * A parallax wallpaper's layers are cached as pathInCache + each name listed in objects.
 */
object WallpaperCache {
    val instance get() = this

    fun isInCache(wallpaper: Wallpaper) = wallpaper.pathInCache.isNotEmpty() &&
        wallpaper.objects.split(",").all { File(wallpaper.pathInCache + it).exists() }
}
