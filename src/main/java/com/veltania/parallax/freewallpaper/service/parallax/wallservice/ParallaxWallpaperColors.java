/*
 * Wraps the platform WallpaperColors constructor and passes primary, secondary and tertiary colors
 * through in that order.
 */
package com.veltania.parallax.freewallpaper.service.parallax.wallservice;

import android.app.WallpaperColors;
import android.graphics.Color;

public final class ParallaxWallpaperColors {
    public static WallpaperColors createWallpaperColors(Color primaryColor, Color secondaryColor, Color tertiaryColor) {
        return new WallpaperColors(primaryColor, secondaryColor, tertiaryColor);
    }
}
