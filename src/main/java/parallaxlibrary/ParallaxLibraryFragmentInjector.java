/*
 * Stores the given WallpaperDao in the wallpaperDao field of a ParallaxLibraryFragment instance.
 */
package parallaxlibrary;

import app.data.dao.WallpaperDao;
import app.parallax.ui.ParallaxLibraryFragment;

public final class ParallaxLibraryFragmentInjector {
    public static void injectWallpaperDao(ParallaxLibraryFragment instance, WallpaperDao field) {
        instance.wallpaperDao = field;
    }
}
