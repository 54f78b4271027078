package com.veltania.parallax.freewallpaper.ui.main;

/**
 * Holds the class name of MainViewModel.
 */
public final class MainViewModelClassName {
  /**
   * @return The fully qualified class name of MainViewModel.
   */
  public static String getClassName() {
    // This string must be kept in step with MainViewModel's package and name by hand. Nothing
    // checks it at compile time.
    return "com.veltania.parallax.freewallpaper.ui.main.MainViewModel";
  }
}
