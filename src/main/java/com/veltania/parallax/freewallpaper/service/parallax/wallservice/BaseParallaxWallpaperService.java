/*
 * Builds a ServiceComponentManager on first use and injects a parallax wallpaper service once,
 * before WallpaperService.onCreate runs. The manager is created under componentLock, and
 * generatedComponent reads the component from it. injectIfNeeded casts that component to
 * ParallaxWallpaperInjector and passes this service in.
 */
package com.veltania.parallax.freewallpaper.service.parallax.wallservice;

import android.service.wallpaper.WallpaperService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseParallaxWallpaperService extends WallpaperService implements GeneratedComponentManager<Object> {
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Flipped before injecting so repeat calls to injectIfNeeded are no-ops.
   */
  private boolean injectIfNeeded = false;

  BaseParallaxWallpaperService() {
  }

  public final ServiceComponentManager getComponentManager() {
    // Double-checked: the unlocked read of the volatile field avoids the lock once a manager
    // exists.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injectIfNeeded) {
      injectIfNeeded = true;
      ((ParallaxWallpaperInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Inject this service before the superclass's onCreate runs
    injectIfNeeded();
    super.onCreate();
  }
}
