/*
 * Declares the injection call BaseParallaxWallpaperService makes on its component during onCreate.
 */
package com.veltania.parallax.freewallpaper.service.parallax.wallservice;

public interface ParallaxWallpaperInjector {
    void inject(ParallaxWallpaperService service);
}
