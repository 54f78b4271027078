package app.repository

import app.data.dao.WallpaperDao
import app.preferences.WallpaperPreferences
import javax.inject.Inject

/**
 * Receives the DAO and preferences by injection and declares no members.
 */
class WallpaperStore @Inject constructor(
    private var wallpaperDao: WallpaperDao,
    private val preferences: WallpaperPreferences
) {

}
