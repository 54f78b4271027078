/*
 * Supplies SplashViewModel's class name as a string. getClassName null-checks it, and get
 * delegates to getClassName.
 */
package com.veltania.parallax.freewallpaper.ui.splash;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SplashViewModelKeyProvider implements Provider {
  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides(SplashViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return getClassName();
  }
}
