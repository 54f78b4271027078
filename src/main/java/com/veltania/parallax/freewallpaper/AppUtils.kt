package com.veltania.parallax.freewallpaper

import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper

object AppUtils {
    private const val ADS_EVERY = 5

    /** The items with an ad page (itemAds) after every ADS_EVERY of them. */
    fun withNativeItems(items: List<Wallpaper>): MutableList<Wallpaper> {
        val pages = mutableListOf<Wallpaper>()
        items.forEachIndexed { i, item ->
            pages.add(item)
            if ((i + 1) % ADS_EVERY == 0) pages.add(Wallpaper(id = "ads_$i", itemAds = true))
        }
        return pages
    }

    /** A live wallpaper's video is cached as the file pathInCache. */
    fun isCached(wallpaper: Wallpaper) = wallpaper.isHasCache()
}
