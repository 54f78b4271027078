package app.core;

import com.veltania.parallax.freewallpaper.service.LiveWallpaperInjector;
import com.veltania.parallax.freewallpaper.service.parallax.wallservice.ParallaxWallpaperInjector;

/**
 * No members; it gathers both wallpaper service injectors under one type.
 */
public abstract class ServiceEntryPoints implements
        LiveWallpaperInjector,
        ParallaxWallpaperInjector,
        dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {}
