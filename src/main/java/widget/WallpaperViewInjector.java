package widget;

import app.preferences.WallpaperPreferences;
import download.DownloadRepository;

/**
 * The view component casts to this type to inject a WallpaperView; the static setters write its
 * members.
 */
public interface WallpaperViewInjector {
    void inject(WallpaperView view);

    static void injectWallpaperPreferences(WallpaperView instance, WallpaperPreferences field) {
        instance.wallpaperPreferences = field;
    }

    static void injectDownloadRepository(WallpaperView instance, DownloadRepository field) {
        instance.downloadRepository = field;
    }
}
