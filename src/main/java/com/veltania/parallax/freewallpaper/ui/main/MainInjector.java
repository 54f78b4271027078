package com.veltania.parallax.freewallpaper.ui.main;

// Injects the fields of MainActivity
public interface MainInjector {
  /**
   * BaseMainActivity calls this at most once per activity instance.
   */
  void injectMainActivity(MainActivity arg);
}
