/*
 * Stores the given WallpaperDao in the wallpaperDao field of a LiveViewModel instance.
 */
package live;

import com.veltania.parallax.freewallpaper.ui.home.live.LiveViewModel;

import app.data.dao.WallpaperDao;

public final class LiveViewModelInjector {
    public static void injectWallpaperDao(LiveViewModel instance, WallpaperDao field) {
        instance.wallpaperDao = field;
    }
}
