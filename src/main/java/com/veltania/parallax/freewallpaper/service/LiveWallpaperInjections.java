/*
 * Assigns the WallpaperPreferences instance to a LiveWallpaperService's storage field.
 */
package com.veltania.parallax.freewallpaper.service;

import app.preferences.WallpaperPreferences;

public final class LiveWallpaperInjections {
    public static void setWallpaperDependency(LiveWallpaperService service, WallpaperPreferences storage) {
        service.storage = storage;
    }
}
