/*
 * Activity-level type that joins the four screen injectors, for detail live, parallax detail, main
 * and splash, with the entry points used to get view-model factories and to build fragment and
 * view components from an activity. Because a class can implement many interfaces, one activity
 * component object can serve every one of these activities, each casting it to its own injector.
 */
package app.core;

import com.veltania.parallax.freewallpaper.ui.detail.live.DetailLiveInjector;
import com.veltania.parallax.freewallpaper.ui.detail.parallax.ParallaxDetailInjector;
import com.veltania.parallax.freewallpaper.ui.main.MainInjector;
import com.veltania.parallax.freewallpaper.ui.splash.SplashInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class UiEntryPoints
        implements DetailLiveInjector,
                   ParallaxDetailInjector,
                   MainInjector,
                   SplashInjector,
                   ActivityComponent,
                   DefaultViewModelFactories.ActivityEntryPoint,
                   FragmentComponentManager.FragmentComponentBuilderEntryPoint,
                   ViewComponentManager.ViewComponentBuilderEntryPoint,
                   GeneratedComponent {}
