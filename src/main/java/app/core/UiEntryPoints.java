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
                   jh.a_2,
                   nh.a_2.a_3,
                   oh.f_2.a_2,
                   oh.h_2.b_2,
                   rh.a_2 {}
