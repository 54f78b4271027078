package com.veltania.parallax.freewallpaper

import android.Manifest
import android.app.WallpaperManager
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import ads.AdsManager
import app.config.ConfigManager
import app.core.BaseApplication
import app.core.WallpaperState
import app.preferences.WallpaperPreferences
import com.veltania.parallax.freewallpaper.model.CommonInfo
import tracking.EventTracker
import wallpaper.player.MusicPlaybackManager
import javax.inject.Inject
import javax.inject.Named

/**
 * The application. BaseApplication injects the fields below from AppComponent in onCreate.
 */
class MainApplication : BaseApplication() {
    @Inject lateinit var adsManager: AdsManager
    @Inject lateinit var primaryPreferences: WallpaperPreferences
    @Inject lateinit var secondaryPreferences: WallpaperPreferences
    @Inject lateinit var wallpaperState: WallpaperState
    @Inject lateinit var commonInfoCache: ConfigManager<CommonInfo>
    @Inject lateinit var eventTracker: EventTracker
    @Inject @field:Named("HeaderUserAgent") lateinit var userAgent: String
    @Inject lateinit var musicPlaybackManager: MusicPlaybackManager

    /** Visibility last reported by a wallpaper service's engine. */
    var appVisible = false

    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    companion object {
        lateinit var instance: MainApplication
            private set

        /** The device offers live wallpapers and this app may set the wallpaper. */
        fun canSetLiveWallpaper(): Boolean =
            instance.packageManager.hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER) &&
                WallpaperManager.getInstance(instance).isSetWallpaperAllowed

        /** Downloads go to the shared Pictures folder only while the app may write there. */
        fun shouldSaveToGallery(): Boolean =
            ContextCompat.checkSelfPermission(instance, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
    }
}
