/*
 * Declares a Room database whose two abstract properties give access to the wallpaper and cache
 * DAOs.
 */
package com.veltania.parallax.freewallpaper.data.db

import androidx.room.RoomDatabase
import app.data.dao.CacheDao
import app.data.dao.WallpaperDao

abstract class AppDatabase : RoomDatabase() {
    abstract val wallpaperDao: WallpaperDao
    abstract val cacheDao: CacheDao
}
