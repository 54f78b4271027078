package com.veltania.parallax.freewallpaper.ui.splash;

/**
 * Holds the class name of SplashViewModel.
 */
public final class SplashViewModelClassName {
  /**
   * @return The fully qualified class name of SplashViewModel.
   */
  public static String getClassName() {
    // This string must match SplashViewModel's package and name. Renaming the class does not
    // update it.
    return "com.veltania.parallax.freewallpaper.ui.splash.SplashViewModel";
  }
}
