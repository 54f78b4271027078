package com.veltania.parallax.freewallpaper.ui.splash;

import javax.inject.Provider;

import sh.b_2;

/**
 * Raw Provider. Each get() recomputes the value from the class-name string.
 */
public final class SplashViewModelKeyProvider implements Provider {
  public static String getClassName() {
    return b_2.c(SplashViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return getClassName();
  }
}
