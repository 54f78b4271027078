package com.veltania.parallax.freewallpaper.service;

import android.service.wallpaper.WallpaperService;

import oh.g_2;

import rh.d_2;

/**
 * Base for the live wallpaper service that injects its dependencies when it is created.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService implements rh.b_2 {
  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injectIfNeeded = false;

  /**
   * Package-private, so only subclasses in this package can extend it.
   */
  BaseLiveWallpaperService() {
  }

  public final g_2 getComponentManager() {
    // The volatile field and a second check under the lock create exactly one manager.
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
      ((LiveWallpaperInjector) l()).inject(d_2.a(this));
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
