/*
 * Stores the given WallpaperDao in the wallpaperDao field of a WallpaperLibraryFragment instance.
 */
package library;

import app.data.dao.WallpaperDao;
import app.wallpaper.WallpaperLibraryFragment;

public final class WallpaperLibraryFragmentInjector {
    public static void injectWallpaperDao(WallpaperLibraryFragment instance, WallpaperDao field) {
        instance.wallpaperDao = field;
    }
}
