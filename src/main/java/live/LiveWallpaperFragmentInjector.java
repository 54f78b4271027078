/*
 * Stores three dependencies into fields of a LiveWallpaperFragment: the download repository, the
 * wallpaper DAO and the CommonInfo config manager. Each method sets one independent field, so they
 * can be called in any order.
 */
package live;

import com.veltania.parallax.freewallpaper.model.CommonInfo;

import app.config.ConfigManager;
import app.data.dao.WallpaperDao;
import download.DownloadRepository;
import ui.home.live.LiveWallpaperFragment;

public final class LiveWallpaperFragmentInjector {
    public static void injectDownloadRepository(LiveWallpaperFragment instance, DownloadRepository field) {
        instance.downloadRepository = field;
    }

    public static void injectWallpaperDao(LiveWallpaperFragment instance, WallpaperDao field) {
        instance.wallpaperDao = field;
    }

    public static void injectConfigManager(LiveWallpaperFragment instance, ConfigManager<CommonInfo> field) {
        instance.commonInfoStore = field;
    }
}
