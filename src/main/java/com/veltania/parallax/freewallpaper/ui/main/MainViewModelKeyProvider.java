package com.veltania.parallax.freewallpaper.ui.main;

import javax.inject.Provider;

import sh.b_2;

/**
 * Raw Provider. Each get() recomputes the value from the class-name string.
 */
public final class MainViewModelKeyProvider implements Provider {
  public static String getClassName() {
    return b_2.c(MainViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return getClassName();
  }
}
