/*
 * Stores the given WallpaperPreferences in a ParallaxWallpaperService's storage field and does
 * nothing else.
 */
package com.veltania.parallax.freewallpaper.service.parallax.wallservice;

import app.preferences.WallpaperPreferences;

public final class ParallaxWallpaperInjections {
    public static void setWallpaperDependency(ParallaxWallpaperService service, WallpaperPreferences storage) {
        service.storage = storage;
    }
}
