package com.veltania.parallax.freewallpaper.ui.detail.parallax;

// Injects the fields of ParallaxDetailActivity
public interface ParallaxDetailInjector {
  /**
   * BaseParallaxDetailActivity calls this at most once per activity instance.
   */
  void injectParallaxDetail(ParallaxDetailActivity arg);
}
