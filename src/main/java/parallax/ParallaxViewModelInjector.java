/*
 * Stores the given WallpaperDao in the wallpaperDao field of a ParallaxViewModel instance.
 */
package parallax;

import com.veltania.parallax.freewallpaper.ui.home.parallax.ParallaxViewModel;

import app.data.dao.WallpaperDao;

public final class ParallaxViewModelInjector {
    public static void injectWallpaperDao(ParallaxViewModel instance, WallpaperDao field) {
        instance.wallpaperDao = field;
    }
}
