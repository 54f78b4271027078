/*
 * Stores three dependencies into a ParallaxFragment: the download repository, the wallpaper DAO,
 * and the CommonInfo config manager, which lands in commonInfoRepository. Each method sets one
 * independent field.
 */
package parallax;

import com.veltania.parallax.freewallpaper.model.CommonInfo;

import app.config.ConfigManager;
import app.data.dao.WallpaperDao;
import download.DownloadRepository;

public final class ParallaxFragmentInjector {
    public static void injectDownloadRepository(ParallaxFragment instance, DownloadRepository field) {
        instance.downloadRepository = field;
    }

    public static void injectWallpaperDao(ParallaxFragment instance, WallpaperDao field) {
        instance.wallpaperDao = field;
    }

    public static void injectConfigManager(ParallaxFragment instance, ConfigManager<CommonInfo> field) {
        instance.commonInfoRepository = field;
    }
}
