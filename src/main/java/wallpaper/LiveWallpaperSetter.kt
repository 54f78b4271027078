package wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import app.preferences.WallpaperPreferences
import com.google.gson.Gson
import com.veltania.parallax.freewallpaper.data.db.entity.Wallpaper
import com.veltania.parallax.freewallpaper.service.LiveWallpaperService

object LiveWallpaperSetter {
    /**
     * Stores the wallpaper as the live service's model (JSON) and opens the system live wallpaper
     * picker on LiveWallpaperService.
     */
    fun setWallpaper(activity: Activity, wallpaper: Wallpaper) {
        WallpaperPreferences(activity).previewVideoWallModel = Gson().toJson(wallpaper)
        activity.startActivity(Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(activity, LiveWallpaperService::class.java)
        ))
    }
}
