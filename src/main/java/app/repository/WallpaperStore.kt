package app.repository

import app.data.dao.WallpaperDao
import app.preferences.WallpaperPreferences
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import javax.inject.Inject

/**
 * Receives the DAO and preferences by injection and declares no members.
 */
class WallpaperStore @Inject constructor(
    private var wallpaperDao: WallpaperDao,
    private val preferences: WallpaperPreferences
) {
    companion object {
        /** The wallpaper last handed to a parallax preview; the parallax renderer loads its layers. */
        var currentWallpaper: Wallpaper? = null
    }
}
