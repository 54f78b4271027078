package app.core;

import com.veltania.parallax.freewallpaper.ui.detail.live.DetailLiveInjector;
import com.veltania.parallax.freewallpaper.ui.detail.parallax.ParallaxDetailInjector;
import com.veltania.parallax.freewallpaper.ui.main.MainInjector;
import com.veltania.parallax.freewallpaper.ui.splash.SplashInjector;

/**
 * Has no members of its own; it only gathers injector interfaces under one type.
 */
public abstract class UiEntryPoints
        implements DetailLiveInjector,
                   ParallaxDetailInjector,
                   MainInjector,
                   SplashInjector,
                   dagger.hilt.android.components.ActivityComponent,
                   dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
                   dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
                   dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
                   dagger.hilt.internal.GeneratedComponent {}
