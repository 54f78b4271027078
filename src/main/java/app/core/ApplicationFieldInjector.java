/*
 * Static setters that store each dependency in a field of a MainApplication instance.
 * MainApplication is in another package, so those fields must be public. Each call overwrites
 * whatever the field held before, and a null argument is stored as is.
 */
package app.core;

import com.veltania.parallax.freewallpaper.MainApplication;
import com.veltania.parallax.freewallpaper.model.CommonInfo;

import ads.AdsManager;
import app.config.ConfigManager;
import app.preferences.WallpaperPreferences;
import tracking.EventTracker;
import wallpaper.player.MusicPlaybackManager;

import javax.inject.Named;

public final class ApplicationFieldInjector {
    public static void injectAdsManager(MainApplication instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    /**
     * The primary and secondary setters fill separate fields, so the two WallpaperPreferences can
     * be different objects.
     */
    public static void injectPrimaryPreferences(MainApplication instance, WallpaperPreferences primary) {
        instance.primaryPreferences = primary;
    }

    public static void injectSecondaryPreferences(MainApplication instance, WallpaperPreferences secondary) {
        instance.secondaryPreferences = secondary;
    }

    public static void injectWallpaperState(MainApplication instance, WallpaperState state) {
        instance.wallpaperState = state;
    }

    public static void injectCommonInfoCache(MainApplication instance, ConfigManager<CommonInfo> cache) {
        instance.commonInfoCache = cache;
    }

    public static void injectEventTracker(MainApplication instance, EventTracker tracker) {
        instance.eventTracker = tracker;
    }

    @Named("HeaderUserAgent")
    public static void injectUserAgent(MainApplication instance, String userAgent) {
        instance.userAgent = userAgent;
    }

    public static void injectMusicPlaybackManager(MainApplication instance, MusicPlaybackManager manager) {
        instance.musicPlaybackManager = manager;
    }
}
