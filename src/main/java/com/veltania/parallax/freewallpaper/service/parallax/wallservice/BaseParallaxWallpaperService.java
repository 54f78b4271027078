package com.veltania.parallax.freewallpaper.service.parallax.wallservice;

import android.service.wallpaper.WallpaperService;

import oh.g_2;

public abstract class BaseParallaxWallpaperService extends WallpaperService implements rh.b_2 {
  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injectIfNeeded = false;

  /**
   * Package-private, so only subclasses in this package can extend it.
   */
  BaseParallaxWallpaperService() {
  }

  public final g_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void injectIfNeeded() {
    // The flag is set before injecting, so later calls do nothing, even after a failed inject.
    if (!injectIfNeeded) {
      injectIfNeeded = true;
      ((ParallaxWallpaperInjector) l()).inject(rh.d_2.a(this));
    }
  }

  @Override
  public final Object l() {
    return getComponentManager().l();
  }

  @Override
  public void onCreate() {
    // Inject this service before the superclass's onCreate runs
    injectIfNeeded();
    super.onCreate();
  }
}
