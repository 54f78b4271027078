package wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import app.preferences.WallpaperPreferences
import com.google.gson.Gson
import com.veltania.parallax.freewallpaper.MainApplication
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.service.LiveWallpaperService

object LiveWallpaperSetter {
    /**
     * Where a live wallpaper can be set, stores the wallpaper as the live service's model (JSON),
     * its cached video and its URL as the backup (as the detail screen does), and opens the system
     * live wallpaper picker on LiveWallpaperService. Elsewhere it does nothing.
     */
    fun setWallpaper(activity: Activity, wallpaper: Wallpaper) {
        if (!MainApplication.canSetLiveWallpaper()) return
        WallpaperPreferences(activity).apply {
            previewVideoWallModel = Gson().toJson(wallpaper)
            videoPathPreferences = wallpaper.pathInCache
            videoUrlBackupPreferences = wallpaper.getUrlFull()
        }
        activity.startActivity(Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(activity, LiveWallpaperService::class.java)
        ))
    }
}
