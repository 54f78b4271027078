/*
 * Joins the service component with both wallpaper service injectors, LiveWallpaperInjector and
 * ParallaxWallpaperInjector, so one service-level component can be cast to either.
 */
package app.core;

import com.veltania.parallax.freewallpaper.service.LiveWallpaperInjector;
import com.veltania.parallax.freewallpaper.service.parallax.wallservice.ParallaxWallpaperInjector;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceEntryPoints implements
        LiveWallpaperInjector,
        ParallaxWallpaperInjector,
        ServiceComponent,
        GeneratedComponent {}
