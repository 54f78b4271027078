/*
 * Declares the injection call that BaseLiveWallpaperService makes on its component.
 */
package com.veltania.parallax.freewallpaper.service;

public interface LiveWallpaperInjector {
    void inject(LiveWallpaperService service);
}
