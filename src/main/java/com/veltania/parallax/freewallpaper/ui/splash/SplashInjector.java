package com.veltania.parallax.freewallpaper.ui.splash;

// Injects the fields of SplashActivity
public interface SplashInjector {
  /**
   * BaseSplashActivity calls this at most once per activity instance.
   */
  void injectSplashActivity(SplashActivity arg);
}
