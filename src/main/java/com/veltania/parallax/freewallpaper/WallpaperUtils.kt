/*
 * Thin entry points that forward to AppUtils and WallpaperCache.
 */
package com.veltania.parallax.freewallpaper

import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper

object WallpaperUtils {
    /** The feed's pages, ad pages included (AppUtils.withNativeItems). */
    fun buildDisplayList(items: List<Wallpaper>) = AppUtils.withNativeItems(items)

    /**
     * A wallpaper is downloaded only if pathInCache is non-empty and every name in objects exists
     * under it.
     */
    fun isDownloaded(wallpaper: Wallpaper) = WallpaperCache.instance.isInCache(wallpaper)
}
