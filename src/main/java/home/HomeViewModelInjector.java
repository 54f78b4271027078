/*
 * Writes HomeViewModel's six dependencies straight into its fields, one static method per field,
 * so those fields cannot be private and are not set during construction. The methods are
 * independent; none reads another field or checks for null.
 */
package home;

import com.veltania.parallax.freewallpaper.model.CommonInfo;
import com.veltania.parallax.freewallpaper.ui.home.HomeViewModel;

import app.config.ConfigManager;
import app.core.WallpaperState;
import app.data.dao.WallpaperDao;
import app.preferences.WallpaperPreferences;
import app.repository.WallpaperRepository;
import tracking.EventTracker;

public final class HomeViewModelInjector {
    /**
     * The method name refers to the repository, but the field it writes is wallpaperRepository.
     */
    public static void injectHomeRepository(HomeViewModel instance, WallpaperRepository field) {
        instance.wallpaperRepository = field;
    }

    public static void injectEventTracker(HomeViewModel instance, EventTracker field) {
        instance.eventTrackingManager = field;
    }

    public static void injectConfigManager(HomeViewModel instance, ConfigManager<CommonInfo> field) {
        instance.configManager = field;
    }

    public static void injectWallpaperState(HomeViewModel instance, WallpaperState field) {
        instance.appSession = field;
    }

    public static void injectWallpaperDao(HomeViewModel instance, WallpaperDao field) {
        instance.wallpaperDao = field;
    }

    public static void injectWallpaperPreferences(HomeViewModel instance, WallpaperPreferences field) {
        instance.preferencesHelper = field;
    }
}
